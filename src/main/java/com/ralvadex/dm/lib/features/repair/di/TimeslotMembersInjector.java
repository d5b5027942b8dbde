/*
 * Populates a TimeslotProvider from the scope with the activity, the shared RepairDetailsViewModel
 * and the TimeSlotSource. The provider needs all three when get() builds the time slot screen.
 */
package com.ralvadex.dm.lib.features.repair.di;

import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeslotMembersInjector
    implements MemberInjector<RepairFlowModule.TimeslotProvider> {
  @Override public void inject(RepairFlowModule.TimeslotProvider target, Scope scope) {
    target.activity = scope.getInstance(BaseActivity.class);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
    target.timeslotSource = scope.getInstance(TimeSlotSource.class);
  }
}
