/*
 * Toothpick factory that builds a new MaintenanceNavigator on each createInstance call, using the
 * BaseActivity found in the given scope. That scope must therefore provide a BaseActivity.
 */
package com.ralvadex.dm.lib.features.maintenance.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class MaintenanceNavigatorFactory implements Factory<MaintenanceNavigator> {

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

  @SuppressWarnings("unchecked")
  @Override
  public MaintenanceNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The activity passed to the navigator supplies both the Router's context and its content
    // container.
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);

    return new MaintenanceNavigator(baseActivity);
  }
}
