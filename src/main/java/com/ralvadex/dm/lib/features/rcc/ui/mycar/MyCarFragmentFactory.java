/*
 * Toothpick factory that creates a MyCarFragment with its no-argument constructor and injects it
 * through MyCarFragmentInjector in the caller's scope. Both scope flags are false, so every call
 * returns a new fragment.
 */
package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyCarFragmentFactory implements Factory<MyCarFragment> {
  private MemberInjector<MyCarFragment> injector;

  public MyCarFragmentFactory() {
    injector = new MyCarFragmentInjector();
  }

  @Override
  public MyCarFragment createInstance(Scope scope) {
    final MyCarFragment targetInstance = new MyCarFragment();
    // getTargetScope returns its argument, so injection uses the scope passed in.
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
    return false;
  }

    @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
