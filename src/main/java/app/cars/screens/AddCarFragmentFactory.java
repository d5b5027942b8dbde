package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Makes a new AddCarFragment on every call and injects its view model.
 */
public final class AddCarFragmentFactory implements a_2<AddCarFragment> {
    private e_2<AddCarFragment> injector = new AddCarMembersInjector();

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
    public AddCarFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        AddCarFragment instance = new AddCarFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
