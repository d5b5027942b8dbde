package app.calnevo.ui;

import m.a_2;
import m.e_2;
import m.f_2;

public final class ReadinessFragmentFactory implements a_2<ReadinessFragment> {
    private e_2<ReadinessFragment> injector = new ReadinessFragmentInjector();

    @Override
    public ReadinessFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        ReadinessFragment readinessFragment = new ReadinessFragment();
        injector.inject(readinessFragment, scope);
        return readinessFragment;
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
