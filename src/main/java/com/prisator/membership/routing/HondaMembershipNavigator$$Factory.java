/*
 * Creates the membership navigator for Toothpick from the BaseActivity found in the requesting
 * scope; neither scope flag is set, so nothing is cached.
 */
package com.prisator.membership.routing;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaMembershipNavigator$$Factory implements Factory<HondaMembershipNavigator> {
  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaMembershipNavigator createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    // The navigator's constructor is protected, and this factory can call it only because both
    // classes share a package.
    return new HondaMembershipNavigator(baseActivity);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
