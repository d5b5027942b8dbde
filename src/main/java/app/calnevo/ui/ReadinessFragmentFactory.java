/*
 * Toothpick factory that creates a ReadinessFragment and runs ReadinessFragmentInjector on it with
 * the given scope, so the view model is set before return. It uses the scope as passed and reports
 * no scope or singleton annotation.
 */
package app.calnevo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReadinessFragmentFactory implements Factory<ReadinessFragment> {
    private MemberInjector<ReadinessFragment> injector = new ReadinessFragmentInjector();

    @Override
    public ReadinessFragment createInstance(Scope scope) {
        getTargetScope(scope);
        ReadinessFragment readinessFragment = new ReadinessFragment();
        injector.inject(readinessFragment, scope);
        return readinessFragment;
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
