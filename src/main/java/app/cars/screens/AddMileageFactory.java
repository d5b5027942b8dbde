package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Makes a new AddMileageFragment on every call and injects its fields before handing it back.
 */
public final class AddMileageFactory implements a_2<AddMileageFragment> {
    private e_2<AddMileageFragment> injector = new AddMileageMembersInjector();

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
    public AddMileageFragment createInstance(f_2 scope) {
        // The scope passed in is the target scope, so this call changes nothing.
        getTargetScope(scope);
        AddMileageFragment instance = new AddMileageFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
