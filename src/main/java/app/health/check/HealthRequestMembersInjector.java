package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthReminderViewModel;

import m.e_2;
import m.f_2;

/**
 * Base injection first, then the reminder view model from the same scope.
 */
public final class HealthRequestMembersInjector implements e_2<HealthRequestFragment> {
  private e_2 fragmentInjector;

  public HealthRequestMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthRequestFragment instance, f_2 scope) {
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.a(HealthReminderViewModel.class);
  }
}
