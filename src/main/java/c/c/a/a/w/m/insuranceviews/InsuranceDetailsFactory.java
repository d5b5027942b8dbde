/*
 * Toothpick factory for InsuranceDetailsFragment. It constructs the fragment with its no-argument
 * constructor and then fills its fields through InsuranceDetailsInjector, so the fragment has its
 * view models only once createInstance returns. Both annotation flags return false, so no scope
 * caching is requested.
 */
package c.c.a.a.w.m.insuranceviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceDetailsFactory implements Factory<c.c.a.a.w.m.insuranceviews.InsuranceDetailsFragment>  {
    private MemberInjector<InsuranceDetailsFragment> injector = new InsuranceDetailsInjector();

    @Override
    public InsuranceDetailsFragment createInstance(Scope scope) {
        getTargetScope(scope);
        InsuranceDetailsFragment instance = new InsuranceDetailsFragment();
        {
            injector.inject(instance, scope);
        }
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
