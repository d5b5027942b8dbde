/*
 * Fills the timeslot screen provider from the given scope with the analytics tracker, activity,
 * slot source and shared registration presenter.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;
import app.services.timeslot.TimeSlotSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DateTimeScreenProviderInjector implements MemberInjector<TestDriveModule.DateTimeScreenProvider> {
  @Override
  public void inject(TestDriveModule.DateTimeScreenProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activityContext = scope.getInstance(BaseActivity.class);
    // The slot source is later passed, together with the TD mode, to the timeslot screen the
    // provider builds.
    target.slotProvider = scope.getInstance(TimeSlotSource.class);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
  }
}
