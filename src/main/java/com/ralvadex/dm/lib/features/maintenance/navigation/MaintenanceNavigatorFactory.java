package com.ralvadex.dm.lib.features.maintenance.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Creates a navigator bound to the activity found in the scope; a new one per call.
 */
public final class MaintenanceNavigatorFactory implements a_2<MaintenanceNavigator> {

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

  @SuppressWarnings("unchecked")
  @Override
  public MaintenanceNavigator createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);

    return new MaintenanceNavigator(baseActivity);
  }
}
