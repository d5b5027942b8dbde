/*
 * Fills PinChangeActivity's injected fields from a Toothpick scope, after ActivityInjector has
 * injected the inherited members of the same target.
 */
package com.ralvadex.dm.lib.features.auth.ui.activities;

import app.navigation.ScreenPresenter;
import app.auth.flow.PinChangePresenter;
import auth.flow.AuthFlowController;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinChangeMemberInjector implements MemberInjector<PinChangeActivity> {
  private MemberInjector baseInjector;

  public PinChangeMemberInjector() {
    baseInjector = new ActivityInjector();
  }

  @Override public void inject(PinChangeActivity target, Scope scope) {
    // The base injector runs first; each field is then resolved from the scope by its declared
    // type.
    baseInjector.inject(target, scope);
    target.resultHandler = scope.getInstance(ScreenPresenter.class);
    target.navigator = scope.getInstance(AuthFlowController.class);
    target.pinChangeFlow = scope.getInstance(PinChangePresenter.class);
  }
}
