package app.scorechart.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on each call, with its members injected into the given scope.
 */
public final class RouteEfficiencyFragmentFactory implements a_2<RouteEfficiencyFragment> {
    private e_2<RouteEfficiencyFragment> memberInjector = new RouteEfficiencyFragmentInjector();

    @Override
    public RouteEfficiencyFragment createInstance(f_2 scope) {
        f_2 targetScope = getTargetScope(scope);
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
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
