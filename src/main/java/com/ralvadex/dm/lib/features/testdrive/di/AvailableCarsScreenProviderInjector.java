package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills AvailableCarsScreenProvider fields; imageLoader receives a PriceFormatter and is passed to
 * the list screen.
 */
public final class AvailableCarsScreenProviderInjector implements e_2<TestDriveModule.AvailableCarsScreenProvider> {
  @Override
  public void inject(TestDriveModule.AvailableCarsScreenProvider target, f_2 scope) {
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activityContext = scope.a(BaseActivity.class);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
    target.imageLoader = scope.a(PriceFormatter.class);
  }
}
