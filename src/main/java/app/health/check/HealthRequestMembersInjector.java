/*
 * Injects a HealthRequestFragment. It runs the shared FragmentInjector, then sets the reminder
 * view model from the scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.HealthReminderViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthRequestMembersInjector implements MemberInjector<HealthRequestFragment> {
  private MemberInjector fragmentInjector;

  public HealthRequestMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthRequestFragment instance, Scope scope) {
    // Base fragment members first, then the view model that the button listeners call.
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(HealthReminderViewModel.class);
  }
}
