/*
 * Fills the result screen provider with analytics, the activity and the shared registration
 * presenter, taken from the given scope.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessScreenProviderInjector implements MemberInjector<TestDriveModule.SuccessScreenProvider> {
  @Override
  public void inject(TestDriveModule.SuccessScreenProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activityContext = scope.getInstance(BaseActivity.class);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
  }
}
