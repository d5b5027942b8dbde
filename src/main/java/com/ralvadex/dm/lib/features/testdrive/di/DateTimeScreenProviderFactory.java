/*
 * Toothpick factory for the date-and-time screen provider. It creates a new provider each time and
 * delegates field filling to DateTimeScreenProviderInjector. getTargetScope returns the incoming
 * scope, so nothing is looked up in a parent or narrower scope.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DateTimeScreenProviderFactory implements Factory<TestDriveModule.DateTimeScreenProvider> {
  private MemberInjector<TestDriveModule.DateTimeScreenProvider> injector = new DateTimeScreenProviderInjector();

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
  public TestDriveModule.DateTimeScreenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveModule.DateTimeScreenProvider target = new TestDriveModule.DateTimeScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
