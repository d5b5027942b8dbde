/*
 * Toothpick factory for InsuranceInfoFragment. It creates the fragment and immediately runs
 * InsuranceInfoInjector on it, so the view model fields are set before the fragment is returned.
 * Both annotation flags return false, and getTargetScope hands back the scope unchanged.
 */
package c.c.a.a.w.m.insuranceviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceInfoFactory implements Factory<c.c.a.a.w.m.insuranceviews.InsuranceInfoFragment>  {
    private MemberInjector<InsuranceInfoFragment> injector = new InsuranceInfoInjector();

    @Override
    public InsuranceInfoFragment createInstance(Scope scope) {
        getTargetScope(scope);
        InsuranceInfoFragment instance = new InsuranceInfoFragment();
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
