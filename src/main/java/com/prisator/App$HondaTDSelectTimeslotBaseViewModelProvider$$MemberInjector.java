/*
 * Assigns the test-drive time-slot provider's four fields from the scope. get() then reads the
 * dealer through testDriveViewModel and logs through analytics, so every field must be set first.
 */
package com.prisator;

import app.analytics.AnalyticsTracker;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector implements MemberInjector<App.TestDriveSelectTimeslotProvider> {
  @Override
  public void inject(App.TestDriveSelectTimeslotProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.timeslotPicker = scope.getInstance(TimeSlotSource.class);
    // Gets the registration presenter that the test-drive module binds singletonInScope, so the
    // time-slot screen reports to the flow's own instance.
    target.testDriveViewModel = scope.getInstance(TestDriveRegistrationPresenter.class);
  }

}
