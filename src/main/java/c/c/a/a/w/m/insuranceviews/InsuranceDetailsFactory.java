package c.c.a.a.w.m.insuranceviews;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the fragment and fills its fields from the given scope; it declares no scope annotation
 * and provides no singleton, so every call yields a new instance.
 */
public final class InsuranceDetailsFactory implements a_2<c.c.a.a.w.m.insuranceviews.InsuranceDetailsFragment>  {
    private e_2<InsuranceDetailsFragment> injector = new InsuranceDetailsInjector();

    @Override
    public InsuranceDetailsFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        InsuranceDetailsFragment instance = new InsuranceDetailsFragment();
        {
            // Injection runs right after construction, so viewModel and photoModel are set before
            // any lifecycle callback reads them.
            injector.inject(instance, scope);
        }
        return instance;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
