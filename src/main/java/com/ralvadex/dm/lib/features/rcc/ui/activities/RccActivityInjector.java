/*
 * Fills an RccActivity's fields from a Toothpick scope.
 */
package com.ralvadex.dm.lib.features.rcc.ui.activities;

import app.rcc.router.NotificationHandler;
import app.rcc.router.RccRouter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccActivityInjector implements MemberInjector<RccActivity> {
  private MemberInjector baseInjector;

  public RccActivityInjector() {
    baseInjector = new ActivityInjector();
  }

  @Override
  public void inject(RccActivity targetInstance, Scope targetScope) {
    // Base-class fields from ActivityInjector are set first; then the router and the notification
    // handler are looked up in the same scope.
    baseInjector.inject(targetInstance, targetScope);
      targetInstance.navigator = targetScope.getInstance(RccRouter.class);
      targetInstance.presenter = targetScope.getInstance(NotificationHandler.class);
  }
}
