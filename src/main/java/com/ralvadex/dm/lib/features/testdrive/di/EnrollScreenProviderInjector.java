/*
 * Resolves the activity, data service, presenter and price formatter that the vehicle detail
 * screen needs.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills EnrollScreenProvider fields.
 */
public final class EnrollScreenProviderInjector implements MemberInjector<TestDriveModule.EnrollScreenProvider> {
  @Override
  public void inject(TestDriveModule.EnrollScreenProvider target, Scope scope) {
    target.activityContext = scope.getInstance(BaseActivity.class);
    // catalogRepository is the same TestDriveService binding used for brands, and here it fetches
    // a full vehicle by id.
    target.catalogRepository = scope.getInstance(TestDriveService.class);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
    target.priceFormatter = scope.getInstance(PriceFormatter.class);
  }
}
