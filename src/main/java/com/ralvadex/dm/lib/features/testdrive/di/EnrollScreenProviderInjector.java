package com.ralvadex.dm.lib.features.testdrive.di;

import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.testdrive.data.TestDriveService;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills EnrollScreenProvider fields; the field named imageLoader receives a PriceFormatter.
 */
public final class EnrollScreenProviderInjector implements e_2<TestDriveModule.EnrollScreenProvider> {
  @Override
  public void inject(TestDriveModule.EnrollScreenProvider target, f_2 scope) {
    target.activityContext = scope.a(BaseActivity.class);
    target.catalogRepository = scope.a(TestDriveService.class);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
    // The provider passes this value as the second constructor argument of
    // CatalogVehicleViewModel.
    target.imageLoader = scope.a(PriceFormatter.class);
  }
}
