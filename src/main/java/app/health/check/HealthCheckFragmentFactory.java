/*
 * Toothpick factory that builds HealthCheckFragment with its no-argument constructor, then injects
 * its members from the given scope through HealthCheckMembersInjector. getTargetScope returns the
 * scope unchanged, and both annotation checks return false, so no scope or singleton is declared.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthCheckFragmentFactory implements Factory<HealthCheckFragment> {
    private MemberInjector<HealthCheckFragment> injector = new HealthCheckMembersInjector();

    @Override
    public HealthCheckFragment createInstance(Scope target) {
        target = getTargetScope(target);
        HealthCheckFragment instance = new HealthCheckFragment();
        injector.inject(instance, target);
        return instance;
    }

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
