/*
 * Builds the dealers navigator for injection: createInstance takes the BaseActivity from the given
 * scope and passes it to the constructor, with no member injection afterwards and a new instance
 * on every call.
 */
package com.prisator.dealers.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Scope;

public final class HondaDealersNavigator$$Factory implements toothpick.Factory<HondaDealersNavigator> {
  @Override public HondaDealersNavigator createInstance(Scope scope) {
    BaseActivity param0 = getTargetScope(scope).getInstance(BaseActivity.class);
    return new HondaDealersNavigator(param0);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
