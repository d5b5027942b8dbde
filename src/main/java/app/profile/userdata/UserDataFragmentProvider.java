package app.profile.userdata;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new fragment on every call, because neither scope flag is set, and fills its fields
 * from the given scope.
 */
public final class UserDataFragmentProvider implements a_2<UserDataFragment> {
    private e_2<UserDataFragment> injector = new UserDataFragmentInjector();

    @Override
    public UserDataFragment createInstance(f_2 targetScope) {
        targetScope = getTargetScope(targetScope);
        UserDataFragment instance = new UserDataFragment();
        injector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public f_2 getTargetScope(
            f_2 registry) {
        // Uses the caller's scope unchanged, so the fragment resolves its dependencies where it is
        // requested.
        return registry;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
