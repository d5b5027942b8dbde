/*
 * Toothpick factory that gives out a TestDriveFlowScreen. Both annotation flags are false and the
 * target scope is passed through, so the router is created in whichever scope asks for it.
 */
package com.ralvadex.dm.lib.features.testdrive.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class TestDriveFlowFactory implements Factory<TestDriveFlowScreen> {

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public TestDriveFlowScreen createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The router is tied to whichever BaseActivity this scope resolves.
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new TestDriveFlowScreen(activity);
  }
}
