/*
 * Resolves the four dependencies of the available-cars provider from the given scope and writes
 * them into its package-private fields, which the provider's get() reads when it builds the
 * catalog list.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import app.analytics.AnalyticsTracker;
import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills AvailableCarsScreenProvider fields; the PriceFormatter is passed to
 * the list screen.
 */
public final class AvailableCarsScreenProviderInjector implements MemberInjector<TestDriveModule.AvailableCarsScreenProvider> {
  @Override
  public void inject(TestDriveModule.AvailableCarsScreenProvider target, Scope scope) {
    // All four fields must be filled before get() runs, since analytics is used as soon as the
    // screen is constructed.
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activityContext = scope.getInstance(BaseActivity.class);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
    target.priceFormatter = scope.getInstance(PriceFormatter.class);
  }
}
