/*
 * Toothpick factory that constructs a PhoneChangeActivity, injects it through
 * PhoneChangeMemberInjector from the given scope, and returns that scope unchanged as the target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneChangeActivityFactory implements Factory<PhoneChangeActivity> {
  private MemberInjector<PhoneChangeActivity> memberInjector = new com.ralvadex.dm.lib.features.auth.ui.activities.PhoneChangeMemberInjector();

  @Override public PhoneChangeActivity createInstance(Scope scope) {
    PhoneChangeActivity target = new PhoneChangeActivity();
    getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so nothing is cached and every createInstance call builds a new
   * PhoneChangeActivity.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
