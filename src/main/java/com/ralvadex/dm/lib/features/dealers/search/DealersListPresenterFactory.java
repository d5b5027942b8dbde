package com.ralvadex.dm.lib.features.dealers.search;

import app.client.mobile.core.common.auth.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Scope-aware factory for DealersListPresenter.
 */
public final class DealersListPresenterFactory implements a_2<DealersListPresenter> {
  /**
   * Fills the fields that the constructor does not take; currently only the router.
   */
  private e_2<DealersListPresenter> injector = new DealersListPresenterInjector();

  @Override
  public DealersListPresenter createInstance(f_2 scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    UiMessenger uiMessenger = scope.a(UiMessenger.class);
    UserStore userStore = scope.a(UserStore.class);
    AuthSession authSession = scope.a(AuthSession.class);
    DealerService2 dealerService = scope.a(DealerService2.class);
    CarDataSource carDataSource = scope.a(CarDataSource.class);
    DealersListPresenter instance = new DealersListPresenter(baseActivity, uiMessenger,
      userStore, authSession, dealerService, carDataSource);
    // Injection runs after the constructor, so router is null while the constructor runs.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
