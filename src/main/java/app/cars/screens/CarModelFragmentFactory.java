/*
 * Toothpick factory that creates a CarModelListFragment and injects it at once through
 * CarModelMembersInjector, so its list view model is set before use.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarModelFragmentFactory implements Factory<CarModelListFragment> {
    private MemberInjector<CarModelListFragment> injector = new CarModelMembersInjector();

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
    public CarModelListFragment createInstance(Scope scope) {
        // The returned scope is not used, and the fragment is injected from the given scope.
        getTargetScope(scope);
        CarModelListFragment instance = new CarModelListFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
