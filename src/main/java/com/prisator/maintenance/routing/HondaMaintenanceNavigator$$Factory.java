/*
 * Toothpick factory that builds a HondaMaintenanceNavigator from the BaseActivity found in the
 * given scope, and reports no scope or singleton annotation for it.
 */
package com.prisator.maintenance.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaMaintenanceNavigator$$Factory implements Factory<HondaMaintenanceNavigator> {
  @Override
  public HondaMaintenanceNavigator createInstance(Scope scope) {
    BaseActivity activity = getTargetScope(scope).getInstance(BaseActivity.class);
    return new HondaMaintenanceNavigator(activity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved from the calling scope itself, not from a parent or named scope.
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
