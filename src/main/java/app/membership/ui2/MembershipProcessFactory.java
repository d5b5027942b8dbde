/*
 * Builds a new MembershipProcessFragment for Toothpick on each createInstance call and fills its
 * view-model field through MembershipProcessInjector, using the scope it is given.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipProcessFactory implements Factory<MembershipProcessFragment> {
    private MemberInjector<MembershipProcessFragment> memberInjector = new MembershipProcessInjector();

    @Override
    public MembershipProcessFragment createInstance(Scope scope) {
        getTargetScope(scope);
        MembershipProcessFragment ui2MembershipProcessFragment = new MembershipProcessFragment();
        memberInjector.inject(ui2MembershipProcessFragment, scope);
        return ui2MembershipProcessFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both annotation checks return false, so the factory declares no scope annotation and no
     * singleton-in-scope binding for the fragment.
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
