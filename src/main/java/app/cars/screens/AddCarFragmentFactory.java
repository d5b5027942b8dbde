/*
 * Toothpick factory that creates an AddCarFragment and injects it at once through
 * AddCarMembersInjector, so its view model is set before the fragment is used.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCarFragmentFactory implements Factory<AddCarFragment> {
    private MemberInjector<AddCarFragment> injector = new AddCarMembersInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // Neither annotation flag is set, so Toothpick treats the fragment as unscoped.
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public AddCarFragment createInstance(Scope scope) {
        // The scope it returns is ignored, and the fragment is injected from the given scope.
        getTargetScope(scope);
        AddCarFragment instance = new AddCarFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
