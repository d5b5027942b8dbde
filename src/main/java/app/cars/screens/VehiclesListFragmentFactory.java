/*
 * Toothpick factory that creates a VehiclesListFragment and injects it at once through
 * VehiclesListMembersInjector, so its view model exists before onCreate.
 */
package app.cars.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehiclesListFragmentFactory implements Factory<VehiclesListFragment> {
    private MemberInjector<VehiclesListFragment> injector = new VehiclesListMembersInjector();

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
    public VehiclesListFragment createInstance(Scope scope) {
        // The returned scope is not used, and the fragment is injected from the scope that was
        // passed in.
        getTargetScope(scope);
        VehiclesListFragment instance = new VehiclesListFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
