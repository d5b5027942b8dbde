/*
 * Toothpick factory that builds the news navigator from the BaseActivity bound in the requesting
 * scope; both scope flags are false, so a new navigator is made on each request.
 */
package com.prisator.news.routing;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaNewsNavigator$$Factory implements Factory<HondaNewsNavigator> {
  /**
   * Resolves in the scope given, unchanged.
   */
  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaNewsNavigator createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    return new HondaNewsNavigator(baseActivity);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
