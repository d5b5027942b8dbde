/*
 * Toothpick factory that constructs a PinCheckActivity, injects it through PinCheckMemberInjector
 * from the given scope, and returns that scope unchanged.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCheckActivityFactory implements Factory<PinCheckActivity> {
  private MemberInjector<PinCheckActivity> memberInjector = new com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckMemberInjector();

  @Override public PinCheckActivity createInstance(Scope scope) {
    PinCheckActivity target = new PinCheckActivity();
    getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so each createInstance call builds a new, uncached PinCheckActivity.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
