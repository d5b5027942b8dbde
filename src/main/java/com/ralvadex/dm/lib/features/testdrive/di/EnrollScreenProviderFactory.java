/*
 * Toothpick factory for the enroll screen provider. Each createInstance call yields a new provider
 * whose fields EnrollScreenProviderInjector fills from the caller's scope; the factory declares
 * neither a scope nor singleton behaviour.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnrollScreenProviderFactory implements Factory<TestDriveModule.EnrollScreenProvider> {
  private MemberInjector<TestDriveModule.EnrollScreenProvider> injector = new EnrollScreenProviderInjector();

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
  public TestDriveModule.EnrollScreenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveModule.EnrollScreenProvider target = new TestDriveModule.EnrollScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
