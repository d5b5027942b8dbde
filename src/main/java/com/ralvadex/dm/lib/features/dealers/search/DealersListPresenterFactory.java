/*
 * Creates a DealersListPresenter in two steps. Six dependencies are resolved from the scope and
 * passed to the constructor, then DealersListPresenterInjector fills its router field. Because
 * injection follows construction, router is not yet set while the constructor runs. Both
 * annotation checks return false, so the presenter is treated as unscoped and not a singleton.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;

/**
 * Scope-aware factory for DealersListPresenter.
 */
public final class DealersListPresenterFactory implements Factory<DealersListPresenter> {
  /**
   * One injector instance is reused for every presenter this factory creates.
   */
  private MemberInjector<DealersListPresenter> injector = new DealersListPresenterInjector();

  @Override
  public DealersListPresenter createInstance(toothpick.Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    UiMessenger uiMessenger = scope.getInstance(UiMessenger.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    DealerService2 dealerService = scope.getInstance(DealerService2.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    DealersListPresenter instance = new DealersListPresenter(baseActivity, uiMessenger,
      userStore, authSession, dealerService, carDataSource);
    // Has to follow construction; without it the router field stays unset.
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * There's no scope annotation on the class, so just return the current scope.
   */
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
}
