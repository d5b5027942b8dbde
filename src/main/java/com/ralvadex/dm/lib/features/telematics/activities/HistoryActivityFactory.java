/*
 * Toothpick factory for HistoryActivity. createInstance resolves the target scope first and then
 * lets HistoryActivityInjector fill the new object from that scope. Both annotation flags return
 * false, so Toothpick sees neither a scope annotation nor a singleton-in-scope annotation on the
 * class.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity in the given scope unchanged; every call returns a new instance.
 */
public final class HistoryActivityFactory implements Factory<HistoryActivity> {

  private MemberInjector<HistoryActivity> injector = new HistoryActivityInjector();

  @Override
  public HistoryActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    final HistoryActivity instance = new HistoryActivity();
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
