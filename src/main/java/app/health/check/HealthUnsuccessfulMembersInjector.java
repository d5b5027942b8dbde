package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.ScanPresenter;

import m.e_2;
import m.f_2;

/**
 * Base injection first, then the scan presenter from the same scope.
 */
public final class HealthUnsuccessfulMembersInjector implements e_2<HealthUnsuccessfulFragment> {
  private e_2 fragmentInjector;

  public HealthUnsuccessfulMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthUnsuccessfulFragment instance, f_2 scope) {
    fragmentInjector.inject(instance, scope);
    instance.viewModel = scope.a(ScanPresenter.class);
  }
}
