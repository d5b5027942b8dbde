package app.health.check;

import app.analytics.AnalyticsTracker;
import app.ui.base.FragmentInjector;
import app.health.check.presenter.ReportPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the health check fragment with analytics and its report presenter after the base fragment
 * injection.
 */
public final class HealthCheckMembersInjector implements e_2<HealthCheckFragment> {
  private e_2 fragmentInjector;

  public HealthCheckMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthCheckFragment instance, f_2 scope) {
    // Base injection runs first so the screen fields are set last.
    fragmentInjector.inject(instance, scope);
    instance.analytics = scope.a(AnalyticsTracker.class);
    instance.viewModel = scope.a(ReportPresenter.class);
  }
}
