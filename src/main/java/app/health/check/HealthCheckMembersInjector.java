/*
 * Injects a HealthCheckFragment. It runs the shared FragmentInjector, then sets the analytics
 * tracker and the ReportPresenter from the scope.
 */
package app.health.check;

import app.analytics.AnalyticsTracker;
import app.ui.base.FragmentInjector;
import app.health.check.presenter.ReportPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthCheckMembersInjector implements MemberInjector<HealthCheckFragment> {
  private MemberInjector fragmentInjector;

  public HealthCheckMembersInjector() {
    this.fragmentInjector = new FragmentInjector();
  }

  @Override
  public void inject(HealthCheckFragment instance, Scope scope) {
    // Base members are filled first, then the analytics tracker and the presenter that the
    // fragment reads in onViewCreated.
    fragmentInjector.inject(instance, scope);
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.viewModel = scope.getInstance(ReportPresenter.class);
  }
}
