/*
 * Toothpick factory that constructs a DeleteUserActivity, injects it through
 * DeleteUserMemberInjector from the given scope, and returns that same scope from getTargetScope.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteUserActivityFactory implements Factory<DeleteUserActivity> {
  private MemberInjector<DeleteUserActivity> memberInjector = new com.ralvadex.dm.lib.features.auth.ui.activities.DeleteUserMemberInjector();

  @Override public DeleteUserActivity createInstance(Scope scope) {
    DeleteUserActivity target = new DeleteUserActivity();
    getTargetScope(scope);
    memberInjector.inject(target, scope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Neither singleton caching nor scope binding applies, so each createInstance call returns a
   * freshly built activity.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
