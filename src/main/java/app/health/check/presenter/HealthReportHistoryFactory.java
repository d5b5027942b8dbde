/*
 * Toothpick factory that creates HealthReportHistoryViewModel, with HealthPresenter as its report
 * loader and HealthViewModel as its repository, both resolved from the given scope. It has no
 * member injection or scoping, so each call yields a new instance.
 */
package app.health.check.presenter;

import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class HealthReportHistoryFactory implements Factory<HealthReportHistoryViewModel> {
  @Override
  public HealthReportHistoryViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    HealthReportHistoryViewModel instance = new HealthReportHistoryViewModel(scope.getInstance(HealthPresenter.class), scope.getInstance(HealthViewModel.class));

    return instance;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
