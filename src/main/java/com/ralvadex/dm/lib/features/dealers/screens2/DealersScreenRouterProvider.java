package com.ralvadex.dm.lib.features.dealers.screens2;

import m.a_2;
import m.f_2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Unlike DealersRouterProvider, this one injects nothing after construction and only needs the
 * BaseActivity from the scope.
 */
public final class DealersScreenRouterProvider implements a_2<DealersScreenRouter> {
  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public DealersScreenRouter createInstance(f_2 scope) {
    f_2 parentScope = getTargetScope(scope);
    BaseActivity activity = parentScope.a(BaseActivity.class);
    return new DealersScreenRouter(activity);
  }
}
