package com.ralvadex.dm.lib.features.testdrive.di;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds an EnrollScreenProvider per request, unscoped, and injects its fields from the passed
 * scope.
 */
public final class EnrollScreenProviderFactory implements a_2<TestDriveModule.EnrollScreenProvider> {
  private e_2<TestDriveModule.EnrollScreenProvider> injector = new EnrollScreenProviderInjector();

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
  public TestDriveModule.EnrollScreenProvider createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    // Fields are empty until inject runs; calling get before that would hit null references.
    TestDriveModule.EnrollScreenProvider target = new TestDriveModule.EnrollScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
