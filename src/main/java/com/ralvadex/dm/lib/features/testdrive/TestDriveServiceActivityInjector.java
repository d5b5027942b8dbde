package com.ralvadex.dm.lib.features.testdrive;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import m.e_2;
import m.f_2;

/**
 * Runs the common activity injection first, then fills the presenter and navigator fields read in
 * onCreate.
 */
public final class TestDriveServiceActivityInjector implements e_2<TestDriveServiceActivity> {
  private e_2 baseInjector = new ActivityInjector();

  @Override
  public void inject(TestDriveServiceActivity target, f_2 scope) {
    baseInjector.inject(target, scope);
    target.presenter = scope.a(TestDriveRegistrationPresenter.class);
    target.navigator = scope.a(TestDriveFlowScreen.class);
  }
}
