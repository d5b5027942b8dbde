/*
 * Creates the proof-of-ownership navigator for Toothpick by taking BaseActivity from the scope and
 * passing it to the constructor. No member injection follows, and no scope annotation is reported,
 * so the scope passed in is used as it is.
 */
package com.prisator.calnevo.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaProofOfOwnershipNavigator$$Factory implements Factory<com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator> {
  @Override public com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator instance = new com.prisator.calnevo.routing.HondaProofOfOwnershipNavigator(baseActivity);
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
