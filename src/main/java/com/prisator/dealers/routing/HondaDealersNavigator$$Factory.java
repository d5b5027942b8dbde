package com.prisator.dealers.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Factory for the dealers navigator. It takes the BaseActivity from the given scope and injects no
 * members.
 */
public final class HondaDealersNavigator$$Factory implements a_2<HondaDealersNavigator> {
  @Override public HondaDealersNavigator createInstance(f_2 scope) {
    BaseActivity param0 = getTargetScope(scope).a(BaseActivity.class);
    return new HondaDealersNavigator(param0);
  }

  /**
   * No scope annotation is set, so each call builds a new instance in the requesting scope.
   */
  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
