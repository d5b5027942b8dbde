package app.health.check;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds the fragment by direct construction and then fills its fields from the given scope; no
 * scope of its own is created.
 */
public final class HealthCheckFragmentFactory implements a_2<HealthCheckFragment> {
    private e_2<HealthCheckFragment> injector = new HealthCheckMembersInjector();

    @Override
    public HealthCheckFragment createInstance(f_2 target) {
        // The target scope is returned unchanged, so injection uses exactly the scope passed in.
        target = getTargetScope(target);
        HealthCheckFragment instance = new HealthCheckFragment();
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
