/*
 * Fills DeleteUserActivity's three injected fields from a Toothpick scope, after first letting
 * ActivityInjector inject the inherited members of the same target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import app.navigation.ScreenPresenter;
import app.auth.flow.PinDeletionPresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteUserMemberInjector implements MemberInjector<DeleteUserActivity> {
  private MemberInjector baseInjector;

  public DeleteUserMemberInjector() {
    baseInjector = new ActivityInjector();
  }

  @Override public void inject(DeleteUserActivity target, Scope scope) {
    // The base injector runs first, so the superclass members are set before the presenter,
    // navigator and result handler.
    baseInjector.inject(target, scope);
    target.resultHandler = scope.getInstance(ScreenPresenter.class);
    target.navigator = scope.getInstance(AuthFlowController.class);
    target.deleteUserFlow = scope.getInstance(PinDeletionPresenter.class);
  }
}
