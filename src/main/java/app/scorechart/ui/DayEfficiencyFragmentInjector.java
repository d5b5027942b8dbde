package app.scorechart.ui;

import app.efficiency.viewmodel.DailyEfficiencyViewModel;

import m.e_2;
import m.f_2;

/**
 * The base fields are injected first, then the daily view model.
 */
public final class DayEfficiencyFragmentInjector implements e_2<DayEfficiencyFragment> {
    private e_2 memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(DayEfficiencyFragment target, f_2 scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.a(DailyEfficiencyViewModel.class);
    }
}
