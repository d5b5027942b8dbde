package app.scorechart.ui;

import app.efficiency.viewmodel.RouteEfficiencyViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the base members through BaseFragmentInjector first, then sets the viewModel field from
 * the scope's RouteEfficiencyViewModel.
 */
public final class RouteEfficiencyFragmentInjector implements MemberInjector<RouteEfficiencyFragment> {
    private MemberInjector memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(RouteEfficiencyFragment target, Scope scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.getInstance(RouteEfficiencyViewModel.class);
    }
}
