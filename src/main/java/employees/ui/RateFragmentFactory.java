/*
 * Builds RateFragment instances for Toothpick. createInstance uses the no-argument constructor and
 * runs RateFragmentInjector against the given scope, which getTargetScope returns unchanged. Both
 * flags report false, so each call returns a new, unscoped fragment.
 */
package employees.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RateFragmentFactory implements Factory<RateFragment> {

    private MemberInjector<RateFragment> injector = new RateFragmentInjector();

    @Override
    public RateFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RateFragment rateFragment = new RateFragment();
        injector.inject(rateFragment, targetScope);
        return rateFragment;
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
