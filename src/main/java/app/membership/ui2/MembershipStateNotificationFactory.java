/*
 * Builds MembershipStateNotificationFragment instances for Toothpick. Each createInstance call
 * constructs a new fragment and injects its view model through
 * MembershipStateNotificationInjector.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipStateNotificationFactory implements Factory<MembershipStateNotificationFragment> {
    private MemberInjector<MembershipStateNotificationFragment> memberInjector = new MembershipStateNotificationInjector();

    @Override
    public MembershipStateNotificationFragment createInstance(Scope scope) {
        getTargetScope(scope);
        MembershipStateNotificationFragment ui2MembershipStateNotificationFragment = new MembershipStateNotificationFragment();
        memberInjector.inject(ui2MembershipStateNotificationFragment, scope);
        return ui2MembershipStateNotificationFragment;
    }

    /**
     * Returns the scope it receives unchanged, so the fragment's dependencies are resolved from
     * the caller's scope.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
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
}
