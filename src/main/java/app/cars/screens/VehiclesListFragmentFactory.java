package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Makes a new VehiclesListFragment on every call and injects its view model.
 */
public final class VehiclesListFragmentFactory implements a_2<VehiclesListFragment> {
    private e_2<VehiclesListFragment> injector = new VehiclesListMembersInjector();

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public VehiclesListFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        VehiclesListFragment instance = new VehiclesListFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
