/*
 * Injects the base members through BaseFragmentInjector first, then sets the viewModel field from
 * the scope's DailyEfficiencyViewModel.
 */
package app.scorechart.ui;

import app.efficiency.viewmodel.DailyEfficiencyViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DayEfficiencyFragmentInjector implements MemberInjector<DayEfficiencyFragment> {
    private MemberInjector memberInjector = new BaseFragmentInjector();

    @Override
    public void inject(DayEfficiencyFragment target, Scope scope) {
        memberInjector.inject(target, scope);
        target.viewModel = scope.getInstance(DailyEfficiencyViewModel.class);
    }
}
