package app.cars.screens;

import m.a_2;
import m.e_2;
import m.f_2;

public final class ProfileFragmentFactory implements a_2<AddGuestFragment> {
    private e_2<AddGuestFragment> injector = new ProfileMembersInjector();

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
    public AddGuestFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        AddGuestFragment instance = new AddGuestFragment();
        this.injector.inject(instance, scope);
        return instance;
    }
}
