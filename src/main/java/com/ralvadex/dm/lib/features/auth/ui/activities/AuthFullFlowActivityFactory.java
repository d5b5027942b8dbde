/*
 * Toothpick factory that builds an AuthFullFlowActivity with its no-argument constructor, fills
 * its fields through AuthFullFlowMemberInjector from the given scope, and reports that same scope
 * as the target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthFullFlowActivityFactory implements Factory<AuthFullFlowActivity> {
  private MemberInjector<AuthFullFlowActivity> memberInjector = new com.ralvadex.dm.lib.features.auth.ui.activities.AuthFullFlowMemberInjector();

  @Override public AuthFullFlowActivity createInstance(Scope scope) {
    AuthFullFlowActivity target = new AuthFullFlowActivity();
    getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With both flags false the instance is neither cached as a singleton nor bound to a scope, so
   * each createInstance call yields a new activity.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
