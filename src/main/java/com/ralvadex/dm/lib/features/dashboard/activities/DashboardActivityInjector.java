/*
 * Injects DashboardActivity's fields in two steps: ActivityInjector fills the base-activity
 * fields, then the navigator and controller come from the scope.
 */
package com.ralvadex.dm.lib.features.dashboard.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardController;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardActivityInjector implements MemberInjector<DashboardActivity> {

  private MemberInjector baseInjector;

  public DashboardActivityInjector() {
    this.baseInjector = new ActivityInjector();
  }

  @Override
  public void inject(DashboardActivity instance, Scope scope) {
    // The base injection runs first, so inherited fields are set before the dashboard-specific
    // ones.
    this.baseInjector.inject(instance, scope);

    // DashboardModule binds both types with singletonInScope, so lookups in the same scope return
    // the same navigator and controller.
    instance.navigator = scope.getInstance(DashboardNavigator.class);
    instance.controller = scope.getInstance(DashboardController.class);
  }

}
