/*
 * Toothpick factory that builds HealthReminderViewModel from the scope's ScreenPresenter,
 * HealthViewModel and AnalyticsTracker. It has no member injection step, and each call creates a
 * new instance in the given scope.
 */
package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.health.HealthViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class HealthReminderFactory implements Factory<HealthReminderViewModel> {
  @Override
  public HealthReminderViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The arguments follow the constructor order: navigator, repository, analytics.
    HealthReminderViewModel instance = new HealthReminderViewModel(scope.getInstance(ScreenPresenter.class), scope.getInstance(HealthViewModel.class), scope.getInstance(AnalyticsTracker.class));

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
