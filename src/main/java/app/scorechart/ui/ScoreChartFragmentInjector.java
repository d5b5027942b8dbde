/*
 * Injects the base members through BaseFragmentInjector first, then sets the viewModel field from
 * the scope's WeeklyEfficiencyViewModel.
 */
package app.scorechart.ui;

import app.efficiency.viewmodel.WeeklyEfficiencyViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScoreChartFragmentInjector implements MemberInjector<ScoreChartFragment> {
    private MemberInjector memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(ScoreChartFragment target, Scope scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.getInstance(WeeklyEfficiencyViewModel.class);
    }
}
