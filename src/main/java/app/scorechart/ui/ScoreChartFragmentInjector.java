package app.scorechart.ui;

import app.efficiency.viewmodel.WeeklyEfficiencyViewModel;

import m.e_2;
import m.f_2;

/**
 * Runs the base injection first, then the weekly view model.
 */
public final class ScoreChartFragmentInjector implements e_2<ScoreChartFragment> {
    private e_2 memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(ScoreChartFragment target, f_2 scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.a(WeeklyEfficiencyViewModel.class);
    }
}
