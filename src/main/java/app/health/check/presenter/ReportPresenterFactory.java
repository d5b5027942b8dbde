/*
 * Toothpick factory that builds a ReportPresenter from the HealthPresenter, HealthViewModel and
 * AnalyticsTracker in the given scope. It targets the scope it is given, and because both
 * annotation flags are false a new presenter is created on every call.
 */
package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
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
  public ReportPresenter createInstance(Scope scope) {
    Scope curScope = getTargetScope(scope);
    ReportPresenter target = new ReportPresenter(curScope.getInstance(HealthPresenter.class), curScope.getInstance(HealthViewModel.class), curScope.getInstance(AnalyticsTracker.class));
    return target;
  }
}
