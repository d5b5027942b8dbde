/*
 * Toothpick factory that creates an AddMileageFragment and injects it at once through
 * AddMileageMembersInjector, so its presenter is set before use.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddMileageFactory implements Factory<AddMileageFragment> {
    private MemberInjector<AddMileageFragment> injector = new AddMileageMembersInjector();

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
    public AddMileageFragment createInstance(Scope scope) {
        // The result is unused, and the fragment is injected from the scope that was passed in.
        getTargetScope(scope);
        AddMileageFragment instance = new AddMileageFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
