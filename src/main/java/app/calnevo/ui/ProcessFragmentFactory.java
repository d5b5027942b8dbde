package app.calnevo.ui;

import m.a_2;
import m.e_2;
import m.f_2;

public final class ProcessFragmentFactory implements a_2<ProcessFragment> {
    private e_2<ProcessFragment> injector = new ProcessFragmentInjector();

    @Override
    public ProcessFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        ProcessFragment processFragment = new ProcessFragment();
        injector.inject(processFragment, scope);
        return processFragment;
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
