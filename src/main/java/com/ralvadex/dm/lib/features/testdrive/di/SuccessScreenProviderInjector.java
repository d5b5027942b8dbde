package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the SuccessScreenProvider fields: analytics, activity context and presenter.
 */
public final class SuccessScreenProviderInjector implements e_2<TestDriveModule.SuccessScreenProvider> {
  @Override
  public void inject(TestDriveModule.SuccessScreenProvider target, f_2 scope) {
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activityContext = scope.a(BaseActivity.class);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
  }
}
