/*
 * Builds DashboardController through its constructor, taking UserStore and ScreenPresenter from
 * the scope. The constructor registers result listeners, so each instance made here subscribes to
 * codes 10000 and 2 right away.
 */
package com.ralvadex.dm.lib.features.dashboard.navigation;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DashboardControllerFactory implements Factory<DashboardController> {


  public DashboardControllerFactory() {
  }

  @Override
  public DashboardController createInstance(Scope scope) {
    scope = getTargetScope(scope);

    DashboardController instance;

    UserStore userStore = scope.getInstance(UserStore.class);
    ScreenPresenter eventBus = scope.getInstance(ScreenPresenter.class);
    instance = new DashboardController(userStore, eventBus);


    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Sharing one controller per scope comes from DashboardModule's singletonInScope binding, not
   * from these flags.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
