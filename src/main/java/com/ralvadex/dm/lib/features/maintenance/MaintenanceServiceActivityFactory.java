/*
 * Toothpick factory that builds a MaintenanceServiceActivity with its constructor and then fills
 * its injected fields from the scope through MaintenanceServiceActivityInjector.
 */
package com.ralvadex.dm.lib.features.maintenance;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceServiceActivityFactory implements toothpick.Factory<MaintenanceServiceActivity> {
  
  private MemberInjector<MaintenanceServiceActivity> memberInjector = new MaintenanceServiceActivityInjector();

  @Override
  public MaintenanceServiceActivity createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, and both annotation flags are false, so
    // every call yields a new, unscoped instance.
    Scope toScope = getTargetScope(scope);
    MaintenanceServiceActivity maintenanceServiceActivity = new MaintenanceServiceActivity();
    memberInjector.inject(maintenanceServiceActivity, toScope);
    return maintenanceServiceActivity;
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
