/*
 * Injects a HealthUnsuccessfulFragment. It runs the shared FragmentInjector, then sets the scan
 * presenter from the scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.ScanPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthUnsuccessfulMembersInjector implements MemberInjector<HealthUnsuccessfulFragment> {
  private MemberInjector fragmentInjector;

  public HealthUnsuccessfulMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthUnsuccessfulFragment instance, Scope scope) {
    // Base fragment members first, then the presenter used by the buttons and the error
    // subscription.
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.getInstance(ScanPresenter.class);
  }
}
