/*
 * Assigns the repair time-slot provider's package-private fields straight from the scope, so that
 * scope must hold the activity, the repair view model and a TimeSlotSource.
 */
package com.prisator;

import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector implements MemberInjector<App.RepairSelectTimeslotProvider> {
  @Override
  public void inject(App.RepairSelectTimeslotProvider target, Scope scope) {
    target.activity = scope.getInstance(BaseActivity.class);
    // Resolves to the repair flow's single view model, because the repair module binds it
    // singletonInScope.
    target.repairViewModel = scope.getInstance(RepairDetailsViewModel.class);
    target.timeslotPicker = scope.getInstance(TimeSlotSource.class);
  }

}
