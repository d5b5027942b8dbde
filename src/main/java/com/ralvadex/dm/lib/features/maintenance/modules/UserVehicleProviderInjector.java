/*
 * Sets a UserVehicleProvider's activity, shared presenter, UserStore and ScreenPresenter from the
 * scope, resolving no analytics tracker.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The AbstractVehicleListScreen constructor needs the injected ScreenPresenter.
 */
public final class UserVehicleProviderInjector implements MemberInjector<MaintenanceModule.UserVehicleProvider> {


  @Override
  public void inject(MaintenanceModule.UserVehicleProvider target, Scope scope) {
    target.activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    target.presenter = scope.getInstance(com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter.class);
    target.userStore = scope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    target.screenPresenter = scope.getInstance(app.navigation.ScreenPresenter.class);
  }

}
