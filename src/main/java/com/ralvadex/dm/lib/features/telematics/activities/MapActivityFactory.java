/*
 * Toothpick factory for MapActivity. Each createInstance call makes a fresh activity and has
 * MapActivityInjector fill it in the scope that getTargetScope returns unchanged. Both annotation
 * checks return false, so Toothpick neither scopes nor caches the result.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds the activity in the given scope unchanged; every call returns a new instance.
 */
public final class MapActivityFactory implements Factory<MapActivity> {

  private MemberInjector<MapActivity> injector = new MapActivityInjector();

  @Override
  public MapActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    final MapActivity instance = new MapActivity();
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
