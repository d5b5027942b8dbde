/*
 * Builds the contacts list view model from a scope. createInstance resolves six constructor
 * arguments from the target scope, constructs the model, then runs its own member injector to set
 * userStore. A fresh instance is built per call.
 */
package com.prisator.dealers.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealersContactsViewModel$$Factory implements toothpick.Factory<HondaDealersContactsViewModel> {
  /**
   * Uses the class's own member injector, which is the one that assigns userStore.
   */
  private MemberInjector<HondaDealersContactsViewModel> memberInjector = new HondaDealersContactsViewModel$$MemberInjector();

  @Override public HondaDealersContactsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.getInstance(BaseActivity.class);
    DealersRepository param1 = targetScope.getInstance(DealersRepository.class);
    CarDataSource param2 = targetScope.getInstance(CarDataSource.class);
    AuthSession param3 = targetScope.getInstance(AuthSession.class);
    ScreenPresenter param4 = targetScope.getInstance(ScreenPresenter.class);
    NscIdProvider param5 = targetScope.getInstance(NscIdProvider.class);
    HondaDealersContactsViewModel instance = new HondaDealersContactsViewModel(param0, param1, param2, param3, param4, param5);
    // Until this line userStore is null, so nothing in the constructor can read it.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The passed scope is the target scope.
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
