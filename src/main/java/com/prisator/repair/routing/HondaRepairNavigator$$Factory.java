/*
 * Creates the repair navigator for Toothpick from the scope's BaseActivity. It performs no member
 * injection and reports no scope annotation, so the incoming scope is returned unchanged.
 */
package com.prisator.repair.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaRepairNavigator$$Factory implements Factory<com.prisator.repair.routing.HondaRepairNavigator> {
  @Override public com.prisator.repair.routing.HondaRepairNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    com.prisator.repair.routing.HondaRepairNavigator instance = new com.prisator.repair.routing.HondaRepairNavigator(baseActivity);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
