/*
 * Fills AuthFullFlowActivity's injected fields from a Toothpick scope. It first runs
 * ActivityInjector on the same target and scope, then looks up each of the three fields by its
 * declared type.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import app.navigation.ScreenPresenter;
import app.auth.flow.SignUpPresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthFullFlowMemberInjector implements MemberInjector<AuthFullFlowActivity> {
  private MemberInjector baseInjector;

  public AuthFullFlowMemberInjector() {
    baseInjector = new ActivityInjector();
  }

  @Override public void inject(AuthFullFlowActivity target, Scope scope) {
    // Inherited members are injected before this class's own fields, so the base activity's
    // dependencies are set first.
    baseInjector.inject(target, scope);
    target.navigator = scope.getInstance(AuthFlowController.class);
    target.resultHandler = scope.getInstance(ScreenPresenter.class);
    target.authFlow = scope.getInstance(SignUpPresenter.class);
  }
}
