/*
 * Toothpick factory for the available-cars screen provider. Each createInstance call constructs a
 * new provider through its no-argument constructor and hands it to
 * AvailableCarsScreenProviderInjector. With no scope annotations, injection uses the scope the
 * caller passes in.
 */
package com.ralvadex.dm.lib.features.testdrive.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AvailableCarsScreenProviderFactory implements Factory<TestDriveModule.AvailableCarsScreenProvider> {
  private MemberInjector<TestDriveModule.AvailableCarsScreenProvider> injector = new AvailableCarsScreenProviderInjector();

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
  public TestDriveModule.AvailableCarsScreenProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TestDriveModule.AvailableCarsScreenProvider target = new TestDriveModule.AvailableCarsScreenProvider();
    injector.inject(target, targetScope);
    return target;
  }
}
