/*
 * Toothpick factory that builds a new TestDriveServiceActivity on each createInstance call and
 * fills its fields through TestDriveServiceActivityInjector. It reports no scope annotations, so
 * getTargetScope returns the caller's scope unchanged and dependencies are resolved from that
 * scope.
 */
package com.ralvadex.dm.lib.features.testdrive;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveServiceActivityFactory implements Factory<TestDriveServiceActivity> {
  private MemberInjector<TestDriveServiceActivity> injector = new TestDriveServiceActivityInjector();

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
  public TestDriveServiceActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveServiceActivity target = new TestDriveServiceActivity();
    injector.inject(target, targetScope);
    return target;
  }
}
