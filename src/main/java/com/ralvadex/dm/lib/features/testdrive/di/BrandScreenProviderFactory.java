/*
 * Toothpick factory for the brand screen provider. Every createInstance call makes a fresh
 * provider and fills it through BrandScreenProviderInjector, resolving from the scope it is given,
 * because the factory declares no scope of its own.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrandScreenProviderFactory implements Factory<TestDriveModule.BrandScreenProvider> {
  private MemberInjector<TestDriveModule.BrandScreenProvider> injector = new BrandScreenProviderInjector();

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
  public TestDriveModule.BrandScreenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveModule.BrandScreenProvider target = new TestDriveModule.BrandScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
