package com.ralvadex.dm.lib.features.testdrive.di;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a DateTimeScreenProvider per request, unscoped, and injects its fields from the passed
 * scope.
 */
public final class DateTimeScreenProviderFactory implements a_2<TestDriveModule.DateTimeScreenProvider> {
  private e_2<TestDriveModule.DateTimeScreenProvider> injector = new DateTimeScreenProviderInjector();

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
  public TestDriveModule.DateTimeScreenProvider createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    TestDriveModule.DateTimeScreenProvider target = new TestDriveModule.DateTimeScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
