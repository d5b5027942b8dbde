/*
 * Toothpick factory for HondaHealthNavigator: it gets the BaseActivity from the scope and passes
 * it to the constructor, with no field injection step afterwards.
 */
package com.prisator.health.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaHealthNavigator$$Factory implements Factory<com.prisator.health.routing.HondaHealthNavigator> {

    @Override
  public HondaHealthNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);

    BaseActivity activity = scope.getInstance(BaseActivity.class);
    final com.prisator.health.routing.HondaHealthNavigator component =
      new com.prisator.health.routing.HondaHealthNavigator(
        activity
      );


    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope annotation and no singleton flag, so the given scope is used unchanged and nothing is
   * cached there.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
