package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the DateTimeScreenProvider fields, including the slot source passed to the timeslot
 * screen.
 */
public final class DateTimeScreenProviderInjector implements e_2<TestDriveModule.DateTimeScreenProvider> {
  @Override
  public void inject(TestDriveModule.DateTimeScreenProvider target, f_2 scope) {
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activityContext = scope.a(BaseActivity.class);
    target.slotProvider = scope.a(TimeSlotSource.class);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
  }
}
