package app.scorechart.ui;

import app.efficiency.viewmodel.RouteEfficiencyViewModel;

import m.e_2;
import m.f_2;

/**
 * Runs the base injection, then sets the route view model.
 */
public final class RouteEfficiencyFragmentInjector implements e_2<RouteEfficiencyFragment> {
    private e_2 memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(RouteEfficiencyFragment target, f_2 scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.a(RouteEfficiencyViewModel.class);
    }
}
