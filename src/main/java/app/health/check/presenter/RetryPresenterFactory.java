package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import m.a_2;
import m.f_2;

/**
 * Builds a new RetryPresenter on each call from the scope's health, view model and analytics
 * bindings.
 */
public final class RetryPresenterFactory implements a_2<RetryPresenter> {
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
  public RetryPresenter createInstance(f_2 scope) {
    // The scope is used as given; no scoping annotation applies.
    f_2 curScope = getTargetScope(scope);
    RetryPresenter target = new RetryPresenter((HealthPresenter)curScope.a(HealthPresenter.class), (HealthViewModel)curScope.a(HealthViewModel.class), (AnalyticsTracker)curScope.a(AnalyticsTracker.class));
    return target;
  }
}
