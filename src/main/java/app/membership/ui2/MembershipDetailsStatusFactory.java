/*
 * Builds MembershipDetailsStatusFragment instances for the Toothpick dependency injection library.
 * Each createInstance call constructs a new fragment and fills its injected fields from the given
 * scope through MembershipDetailsStatusInjector.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipDetailsStatusFactory implements Factory<MembershipDetailsStatusFragment> {
    /**
     * The injector is created once per factory and reused for every fragment it builds.
     */
    private MemberInjector<MembershipDetailsStatusFragment> memberInjector = new MembershipDetailsStatusInjector();

    @Override
    public MembershipDetailsStatusFragment createInstance(Scope scope) {
        getTargetScope(scope);
        MembershipDetailsStatusFragment ui2MembershipDetailsStatusFragment = new MembershipDetailsStatusFragment();
        memberInjector.inject(ui2MembershipDetailsStatusFragment, scope);
        return ui2MembershipDetailsStatusFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both annotation checks return false, so no scope annotation or singleton-in-scope binding is
     * declared for this fragment.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
