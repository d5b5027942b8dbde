package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthReportHistoryViewModel;

import m.e_2;
import m.f_2;

/**
 * Base injection first, then the history view model from the same scope.
 */
public final class HealthHistoryMembersInjector implements e_2<HealthHistoryFragment> {
  private e_2 fragmentInjector;

  public HealthHistoryMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthHistoryFragment instance, f_2 scope) {
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.a(HealthReportHistoryViewModel.class);
  }
}
