/*
 * Fills PinCheckActivity's injected fields from a Toothpick scope, after ActivityInjector has
 * injected the inherited members of the same target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import app.navigation.ScreenPresenter;
import app.auth.flow.SignUpPresenter2;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCheckMemberInjector implements MemberInjector<PinCheckActivity> {
  private MemberInjector baseInjector;

  public PinCheckMemberInjector() {
    baseInjector = new ActivityInjector();
  }

  @Override public void inject(PinCheckActivity target, Scope scope) {
    // Superclass members come first; each field is then looked up by its declared type.
    baseInjector.inject(target, scope);
    target.resultHandler = scope.getInstance(ScreenPresenter.class);
    target.navigator = scope.getInstance(AuthFlowController.class);
    target.pinCheckFlow = scope.getInstance(SignUpPresenter2.class);
  }
}
