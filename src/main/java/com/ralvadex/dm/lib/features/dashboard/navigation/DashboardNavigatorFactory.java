/*
 * Builds DashboardNavigator from the BaseActivity found in the scope. DashboardModule's
 * singletonInScope binding, not the flags below, decides how often this runs per scope.
 */
package com.ralvadex.dm.lib.features.dashboard.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class DashboardNavigatorFactory implements Factory<DashboardNavigator> {


  public DashboardNavigatorFactory() {
  }

  @Override
  public DashboardNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);

    DashboardNavigator instance;

    BaseActivity activity = scope.getInstance(BaseActivity.class);
    instance = new DashboardNavigator(activity);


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
