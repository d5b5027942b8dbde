/*
 * Toothpick factory that builds an RccActivity with its no-argument constructor and fills its
 * fields through RccActivityInjector in the scope it is given.
 */
package com.ralvadex.dm.lib.features.rcc.ui.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccActivityFactory implements Factory<RccActivity> {
  private MemberInjector<RccActivity> injector;

  public RccActivityFactory() {
    injector = new RccActivityInjector();
  }

  @Override
  public RccActivity createInstance(Scope scope) {
    final RccActivity targetInstance = new RccActivity();
    // getTargetScope returns its argument unchanged, so injection uses the caller's scope.
    scope = getTargetScope(scope);
    injector.inject(targetInstance, scope);
    return targetInstance;
  }

    @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

    @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so there is no scope binding and no singleton, and each call yields a
    // new instance.
    return false;
  }

    @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
