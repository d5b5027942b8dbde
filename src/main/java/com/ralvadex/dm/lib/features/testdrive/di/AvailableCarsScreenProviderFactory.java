package com.ralvadex.dm.lib.features.testdrive.di;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds an AvailableCarsScreenProvider per request, unscoped, and injects its fields from the
 * passed scope.
 */
public final class AvailableCarsScreenProviderFactory implements a_2<TestDriveModule.AvailableCarsScreenProvider> {
  private e_2<TestDriveModule.AvailableCarsScreenProvider> injector = new AvailableCarsScreenProviderInjector();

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
  public TestDriveModule.AvailableCarsScreenProvider createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    TestDriveModule.AvailableCarsScreenProvider target = new TestDriveModule.AvailableCarsScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
