/*
 * Fills the brand screen provider's analytics, activity, presenter and brand source from the given
 * scope.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrandScreenProviderInjector implements MemberInjector<TestDriveModule.BrandScreenProvider> {
  @Override
  public void inject(TestDriveModule.BrandScreenProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activityContext = scope.getInstance(BaseActivity.class);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
    // brandRepository receives the TestDriveService binding, which TestDriveModule maps to
    // TestDriveServiceImpl as one instance per scope.
    target.brandRepository = scope.getInstance(TestDriveService.class);
  }
}
