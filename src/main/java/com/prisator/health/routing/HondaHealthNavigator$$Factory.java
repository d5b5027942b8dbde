package com.prisator.health.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds the health navigator from the activity alone.
 */
public final class HondaHealthNavigator$$Factory implements a_2<com.prisator.health.routing.HondaHealthNavigator> {

    @Override
  public HondaHealthNavigator createInstance(f_2 scope) {
    scope = getTargetScope(scope);

    BaseActivity activity = scope.a(BaseActivity.class);
    final com.prisator.health.routing.HondaHealthNavigator component =
      new com.prisator.health.routing.HondaHealthNavigator(
        activity
      );


    return component;
  }

  /**
   * The scope passed in is returned unchanged, because this factory declares no scope annotation.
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
