/*
 * Toothpick factory that creates a ProcessFragment and runs ProcessFragmentInjector on it with the
 * given scope, so its view model is set before return. It uses the scope as passed and reports no
 * scope or singleton annotation.
 */
package app.calnevo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProcessFragmentFactory implements Factory<ProcessFragment> {
    private MemberInjector<ProcessFragment> injector = new ProcessFragmentInjector();

    @Override
    public ProcessFragment createInstance(Scope scope) {
        getTargetScope(scope);
        ProcessFragment processFragment = new ProcessFragment();
        injector.inject(processFragment, scope);
        return processFragment;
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
