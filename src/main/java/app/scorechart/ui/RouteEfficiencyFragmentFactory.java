/*
 * Creates a RouteEfficiencyFragment with its no-argument constructor and injects it through
 * RouteEfficiencyFragmentInjector. That injector chains to the base injector before setting the
 * route view model. No scope or singleton annotation is reported, and the target scope is the
 * scope passed in.
 */
package app.scorechart.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RouteEfficiencyFragmentFactory implements Factory<RouteEfficiencyFragment> {
    private MemberInjector<RouteEfficiencyFragment> memberInjector = new RouteEfficiencyFragmentInjector();

    @Override
    public RouteEfficiencyFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        RouteEfficiencyFragment routeEfficiencyFragment = new RouteEfficiencyFragment();
        memberInjector.inject(routeEfficiencyFragment, targetScope);
        return routeEfficiencyFragment;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
