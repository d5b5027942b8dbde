/*
 * Fills the injected fields of TestDriveServiceActivity from a Toothpick scope.
 */
package com.ralvadex.dm.lib.features.testdrive;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveServiceActivityInjector implements MemberInjector<TestDriveServiceActivity> {
  private MemberInjector baseInjector = new ActivityInjector();

  @Override
  public void inject(TestDriveServiceActivity target, Scope scope) {
    // Base activity fields are filled first. The presenter and navigator then come from the same
    // scope; when that scope uses TestDriveModule, both are scope singletons, and the presenter is
    // the same instance the screen providers receive.
    baseInjector.inject(target, scope);
    target.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
    target.navigator = scope.getInstance(TestDriveFlowScreen.class);
  }
}
