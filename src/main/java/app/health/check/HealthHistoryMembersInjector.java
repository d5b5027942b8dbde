/*
 * Injects a HealthHistoryFragment. It runs the shared FragmentInjector, then sets the history view
 * model from the scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthReportHistoryViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthHistoryMembersInjector implements MemberInjector<HealthHistoryFragment> {
  private MemberInjector fragmentInjector;

  public HealthHistoryMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthHistoryFragment instance, Scope scope) {
    // Base fragment members first, then the screen's view model, which onViewCreated relies on.
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(HealthReportHistoryViewModel.class);
  }
}
