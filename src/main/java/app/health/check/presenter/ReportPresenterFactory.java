package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import m.a_2;
import m.f_2;

/**
 * Builds a new ReportPresenter for each call from the health, view model and analytics bindings in
 * the scope.
 */
public final class ReportPresenterFactory implements a_2<ReportPresenter> {
  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public ReportPresenter createInstance(f_2 scope) {
    // Uses the given scope unchanged; nothing is kept as a singleton.
    f_2 curScope = getTargetScope(scope);
    ReportPresenter target = new ReportPresenter((HealthPresenter)curScope.a(HealthPresenter.class), (HealthViewModel)curScope.a(HealthViewModel.class), (AnalyticsTracker)curScope.a(AnalyticsTracker.class));
    return target;
  }
}
