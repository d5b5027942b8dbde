/*
 * Toothpick factory for HealthCategoryDetailsFragment. createInstance constructs the fragment,
 * then HealthCategoryDetailsMembersInjector fills its members from the scope returned by
 * getTargetScope, which is the scope passed in. Both annotation checks return false, so the
 * fragment declares no scope or singleton.
 */
package app.health.check;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthScanFragmentFactory implements Factory<HealthCategoryDetailsFragment> {
    private MemberInjector<HealthCategoryDetailsFragment> injector = new HealthCategoryDetailsMembersInjector();

    @Override
    public HealthCategoryDetailsFragment createInstance(Scope target) {
        target = getTargetScope(target);
        HealthCategoryDetailsFragment instance = new HealthCategoryDetailsFragment();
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
