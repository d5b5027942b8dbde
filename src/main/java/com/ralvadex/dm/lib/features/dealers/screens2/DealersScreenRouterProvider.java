/*
 * Toothpick factory for DealersScreenRouter that takes the BaseActivity from the given scope and
 * builds the router with it; unlike DealersRouterProvider it runs no member injector, and it
 * reports no scope or singleton annotation.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class DealersScreenRouterProvider implements Factory<DealersScreenRouter> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public DealersScreenRouter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    BaseActivity activity = parentScope.getInstance(BaseActivity.class);
    return new DealersScreenRouter(activity);
  }
}
