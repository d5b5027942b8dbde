package com.ralvadex.dm.lib.features.testdrive;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the activity instance and injects it in the given scope; it is neither singleton nor
 * scoped, so each call yields a new instance.
 */
public final class TestDriveServiceActivityFactory implements a_2<TestDriveServiceActivity> {
  private e_2<TestDriveServiceActivity> injector = new TestDriveServiceActivityInjector();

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
  public TestDriveServiceActivity createInstance(f_2 scope) {
    // Target scope is the given scope unchanged, since no scope annotation applies.
    f_2 targetScope = getTargetScope(scope);
    TestDriveServiceActivity target = new TestDriveServiceActivity();
    injector.inject(target, targetScope);
    return target;
  }
}
