/*
 * Toothpick factory that builds a new repair navigator on each call, passing it the activity
 * resolved from the scope.
 */
package com.ralvadex.dm.lib.features.repair.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class RepairActivityFactory implements Factory<RepairNavigator> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public RepairNavigator createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new RepairNavigator(activity);
  }
}
