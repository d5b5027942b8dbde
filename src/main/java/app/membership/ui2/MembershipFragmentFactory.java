/*
 * Toothpick factory that creates a MembershipPlansFragment with its no-argument constructor and
 * fills its fields through MembershipFragmentInjector before returning it.
 */
package app.membership.ui2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipFragmentFactory implements Factory<MembershipPlansFragment> {
    /**
     * One injector is created per factory and reused for every fragment it builds.
     */
    private MemberInjector<MembershipPlansFragment> injector = new MembershipFragmentInjector();

    @Override
    public MembershipPlansFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MembershipPlansFragment instance = new MembershipPlansFragment();

        // Injection runs before the instance is returned, so callers get a fragment with its
        // fields already set.
        injector.inject(instance, scope);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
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
