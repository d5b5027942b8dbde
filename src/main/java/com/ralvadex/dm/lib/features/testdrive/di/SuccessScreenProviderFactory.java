/*
 * Toothpick factory for the result screen provider. A new provider is built on every
 * createInstance call and then filled by SuccessScreenProviderInjector, using the scope supplied
 * by the caller because no scope annotation is present.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessScreenProviderFactory implements Factory<TestDriveModule.SuccessScreenProvider> {
  private MemberInjector<TestDriveModule.SuccessScreenProvider> injector = new SuccessScreenProviderInjector();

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
  public TestDriveModule.SuccessScreenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveModule.SuccessScreenProvider target = new TestDriveModule.SuccessScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
