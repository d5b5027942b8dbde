/*
 * Toothpick factory that builds a RetryPresenter from the HealthPresenter, HealthViewModel and
 * AnalyticsTracker in the given scope. It targets the scope it is given, and because both
 * annotation flags are false a new presenter is created on every call.
 */
package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class RetryPresenterFactory implements Factory<RetryPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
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
  public RetryPresenter createInstance(Scope scope) {
    Scope curScope = getTargetScope(scope);
    RetryPresenter target = new RetryPresenter(curScope.getInstance(HealthPresenter.class), curScope.getInstance(HealthViewModel.class), curScope.getInstance(AnalyticsTracker.class));
    return target;
  }
}
