package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Despite its name, this builds a category details fragment, injected from the passed scope
 * without creating one of its own.
 */
public final class HealthScanFragmentFactory implements a_2<HealthCategoryDetailsFragment> {
    private e_2<HealthCategoryDetailsFragment> injector = new HealthCategoryDetailsMembersInjector();

    @Override
    public HealthCategoryDetailsFragment createInstance(f_2 target) {
        // The scope is passed through unchanged.
        target = getTargetScope(target);
        HealthCategoryDetailsFragment instance = new HealthCategoryDetailsFragment();
        injector.inject(instance, target);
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
