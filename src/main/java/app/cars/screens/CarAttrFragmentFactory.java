package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Makes a new CarAttrFragment on every call and injects its view model.
 */
public final class CarAttrFragmentFactory implements a_2<CarAttrFragment> {
    private e_2<CarAttrFragment> injector = new CarAttrMembersInjector();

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
    public CarAttrFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        CarAttrFragment instance = new CarAttrFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
