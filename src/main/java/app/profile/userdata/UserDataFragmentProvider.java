/*
 * Toothpick factory that creates a UserDataFragment with its plain constructor and injects its
 * members from the given scope. The scope is used as given and neither singleton nor scope
 * annotation applies, so each call yields a new fragment.
 */
package app.profile.userdata;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserDataFragmentProvider implements Factory<UserDataFragment> {
    private MemberInjector<UserDataFragment> injector = new UserDataFragmentInjector();

    @Override
    public UserDataFragment createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        UserDataFragment instance = new UserDataFragment();
        injector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public Scope getTargetScope(
            Scope registry) {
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
