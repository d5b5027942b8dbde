package com.prisator.dealers.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import app.client.android.common.core.session.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Factory for the contacts view model. It builds the instance from six scope lookups, then injects
 * userStore.
 */
public final class HondaDealersContactsViewModel$$Factory implements a_2<HondaDealersContactsViewModel> {
  /**
   * This injector belongs to the subclass because userStore is a field declared here.
   */
  private e_2<HondaDealersContactsViewModel> memberInjector = new HondaDealersContactsViewModel$$MemberInjector();

  @Override public HondaDealersContactsViewModel createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.a(BaseActivity.class);
    DealersRepository param1 = targetScope.a(DealersRepository.class);
    CarDataSource param2 = targetScope.a(CarDataSource.class);
    AuthSession param3 = targetScope.a(AuthSession.class);
    ScreenPresenter param4 = targetScope.a(ScreenPresenter.class);
    NscIdProvider param5 = targetScope.a(NscIdProvider.class);
    HondaDealersContactsViewModel instance = new HondaDealersContactsViewModel(param0, param1, param2, param3, param4, param5);
    // Injection runs before the instance is returned, so userStore is set before any fetch method
    // can run.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * The requesting scope is used and no scope annotation is set, so each request gets a new
   * instance.
   */
  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
