/*
 * Toothpick factory that creates RepairServiceActivity with its no-argument constructor and then
 * injects fields through RepairServiceActivityInjector. It declares neither a scope annotation nor
 * a singleton, so nothing is cached here.
 */
package com.ralvadex.dm.lib.features.repair;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity and injects its fields in the given scope; each call creates a new instance.
 */
public final class RepairServiceActivityFactory implements Factory<RepairServiceActivity> {

  private MemberInjector<RepairServiceActivity> memberInjector = new RepairServiceActivityInjector();

  @Override
  public RepairServiceActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection uses the caller's own scope.
    Scope toScope = getTargetScope(scope);
    RepairServiceActivity activity = new RepairServiceActivity();
    memberInjector.inject(activity, toScope);
    return activity;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
