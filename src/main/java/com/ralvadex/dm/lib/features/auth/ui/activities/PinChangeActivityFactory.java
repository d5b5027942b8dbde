/*
 * Toothpick factory that constructs a PinChangeActivity, injects it through
 * PinChangeMemberInjector from the given scope, and returns that scope as the target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinChangeActivityFactory implements Factory<PinChangeActivity> {
  private MemberInjector<PinChangeActivity> memberInjector = new com.ralvadex.dm.lib.features.auth.ui.activities.PinChangeMemberInjector();

  @Override public PinChangeActivity createInstance(Scope scope) {
    PinChangeActivity target = new PinChangeActivity();
    getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so there is no singleton caching or scope binding and a new activity is
   * built on each call.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
