/*
 * Toothpick factory that builds a UiMessenger with its no-argument constructor and then fills its
 * fields through InjectionTargetMembersInjector. It injects from the scope it is given, unchanged,
 * and reports no scope or singleton annotation.
 */
package com.ralvadex.dm.lib.commons.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectionTargetFactory implements Factory<UiMessenger> {

  private MemberInjector<UiMessenger> membersInjector;

  public InjectionTargetFactory() {
    membersInjector = new InjectionTargetMembersInjector();
  }

  @Override
  public UiMessenger createInstance(Scope factory) {
    // getTargetScope returns its argument, so fields are resolved against the caller's scope.
    final Scope scope = getTargetScope(factory);
    final UiMessenger instance = new UiMessenger();
    membersInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope original) {
    return original;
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
