package com.prisator;

import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the three fields read by the repair timeslot provider's get(). Any new field added there
 * needs a line here too.
 */
public final class App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector implements e_2<App.RepairSelectTimeslotProvider> {
  @Override
  public void inject(App.RepairSelectTimeslotProvider target, f_2 scope) {
    // Each key must already be bound in the scope, or resolution of that key fails.
    target.activity = scope.a(BaseActivity.class);
    target.repairViewModel = scope.a(RepairDetailsViewModel.class);
    target.timeslotPicker = scope.a(TimeSlotSource.class);
  }

}
