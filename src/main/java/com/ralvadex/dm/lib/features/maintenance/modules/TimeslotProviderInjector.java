/*
 * Fills a TimeslotProvider's activity, presenter and TimeSlotSource from the scope; no tracker is
 * needed since the timeslot screen logs nothing.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import app.services.timeslot.TimeSlotSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeslotProviderInjector implements MemberInjector<MaintenanceModule.TimeslotProvider> {


  @Override
  public void inject(MaintenanceModule.TimeslotProvider target, Scope scope) {
    target.activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    target.presenter = scope.getInstance(com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter.class);
    // The TimeSlotSource resolved here is passed straight into the timeslot screen's constructor.
    target.timeslotHelper = scope.getInstance(TimeSlotSource.class);
  }

}
