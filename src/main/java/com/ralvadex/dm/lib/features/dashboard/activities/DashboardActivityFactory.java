/*
 * Builds a DashboardActivity with its no-argument constructor, then fills its fields through
 * DashboardActivityInjector in the caller's scope.
 */
package com.ralvadex.dm.lib.features.dashboard.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardActivityFactory implements Factory<DashboardActivity> {

  private MemberInjector<DashboardActivity> injector;

  public DashboardActivityFactory() {
    this.injector = new DashboardActivityInjector();
  }

  @Override
  public DashboardActivity createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection uses the scope that was passed
    // in.
    scope = getTargetScope(scope);

    DashboardActivity instance;

    instance = new DashboardActivity();
    this.injector.inject(instance, scope);


    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so this factory binds the activity to no particular scope and caches
    // no instance.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
