package com.ralvadex.dm.lib.features.testdrive.di;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a SuccessScreenProvider per request, unscoped, and injects its fields from the passed
 * scope.
 */
public final class SuccessScreenProviderFactory implements a_2<TestDriveModule.SuccessScreenProvider> {
  private e_2<TestDriveModule.SuccessScreenProvider> injector = new SuccessScreenProviderInjector();

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public TestDriveModule.SuccessScreenProvider createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    TestDriveModule.SuccessScreenProvider target = new TestDriveModule.SuccessScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
