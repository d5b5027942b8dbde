package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Makes a new CarModelListFragment on every call and injects its view model.
 */
public final class CarModelFragmentFactory implements a_2<CarModelListFragment> {
    private e_2<CarModelListFragment> injector = new CarModelMembersInjector();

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
    public CarModelListFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        CarModelListFragment instance = new CarModelListFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
