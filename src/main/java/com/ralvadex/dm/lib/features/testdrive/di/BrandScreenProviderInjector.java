package com.ralvadex.dm.lib.features.testdrive.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

/**
 * Fills every field that BrandScreenProvider reads; a field left out here stays null and fails on
 * first use.
 */
public final class BrandScreenProviderInjector implements e_2<TestDriveModule.BrandScreenProvider> {
  @Override
  public void inject(TestDriveModule.BrandScreenProvider target, f_2 scope) {
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activityContext = scope.a(BaseActivity.class);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
    target.brandRepository = scope.a(TestDriveService.class);
  }
}
