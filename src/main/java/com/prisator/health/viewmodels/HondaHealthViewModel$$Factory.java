/*
 * Builds the health report view model by resolving the presenter, the health view model and the
 * analytics tracker from the given scope and passing them to the constructor. No member injector
 * runs, and each call returns a new instance.
 */
package com.prisator.health.viewmodels;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaHealthViewModel$$Factory implements Factory<HondaHealthViewModel> {
  @Override
  public HondaHealthViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    health.ui.screen.HealthPresenter presenter =
        parentScope.getInstance(health.ui.screen.HealthPresenter.class);
    app.health.HealthViewModel viewModel =
        parentScope.getInstance(app.health.HealthViewModel.class);
    app.analytics.AnalyticsTracker analytics =
        parentScope.getInstance(app.analytics.AnalyticsTracker.class);
    return new HondaHealthViewModel(presenter, viewModel, analytics);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
