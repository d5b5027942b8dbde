package com.prisator;

import app.analytics.AnalyticsTracker;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills every field read by the test drive timeslot provider. Unlike the repair version, it also
 * supplies analytics.
 */
public final class App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector implements e_2<App.TestDriveSelectTimeslotProvider> {
  @Override
  public void inject(App.TestDriveSelectTimeslotProvider target, f_2 scope) {
    // Each lookup needs its key bound in the scope. The presenter is whatever the test drive
    // module bound for that key.
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activity = scope.a(BaseActivity.class);
    target.timeslotPicker = scope.a(TimeSlotSource.class);
    target.testDriveViewModel = scope.a(TestDriveRegistrationPresenter.class);
  }

}
