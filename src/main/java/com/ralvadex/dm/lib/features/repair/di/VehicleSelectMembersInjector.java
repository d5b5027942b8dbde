/*
 * Injects the activity, the shared RepairDetailsViewModel, the UserStore and the ScreenPresenter
 * into a VehicleSelectProvider from the given scope. The ScreenPresenter lands in the field named
 * vehicleSource, which get() passes to the vehicle list screen.
 */
package com.ralvadex.dm.lib.features.repair.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleSelectMembersInjector
    implements MemberInjector<RepairFlowModule.VehicleSelectProvider> {
  @Override public void inject(RepairFlowModule.VehicleSelectProvider target, Scope scope) {
    target.activity = scope.getInstance(BaseActivity.class);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
    target.userStore = scope.getInstance(UserStore.class);
    target.vehicleSource = scope.getInstance(ScreenPresenter.class);
  }
}
