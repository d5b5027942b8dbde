package app.membership.ui2;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the plans fragment and injects its view model and price formatter from the given scope,
 * which is used unchanged.
 */
public final class MembershipFragmentFactory implements a_2<MembershipPlansFragment> {
    private e_2<MembershipPlansFragment> injector = new MembershipFragmentInjector();

    @Override
    public MembershipPlansFragment createInstance(f_2 scope) {
        scope = getTargetScope(scope);
        MembershipPlansFragment instance = new MembershipPlansFragment();

        // Injection happens after construction, so the injected fields cannot be used in the
        // constructor.
        injector.inject(instance, scope);
        return instance;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
