/*
 * Toothpick factory for the vehicle list view model. createInstance resolves the activity, app
 * config, user store and screen presenter from the given scope and passes them to the constructor
 * in that order. No member injector runs after construction. getTargetScope leaves the scope
 * unrestricted and both annotation flags return false.
 */
package com.prisator.cars.viewmodels;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaVehiclesListViewModel$$Factory implements Factory<HondaVehiclesListViewModel> {

  @Override
  public HondaVehiclesListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    ScreenPresenter screenNavigator = targetScope.getInstance(ScreenPresenter.class);
    return new HondaVehiclesListViewModel(activity, appConfig, userStore, screenNavigator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
