/*
 * Toothpick factory that constructs a MaintenanceModule.TimeslotProvider and injects its activity,
 * presenter and timeslot source through TimeslotProviderInjector.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeslotProviderFactory implements toothpick.Factory<MaintenanceModule.TimeslotProvider> {
  
  private MemberInjector<MaintenanceModule.TimeslotProvider> memberInjector = new TimeslotProviderInjector();

  @Override
  public MaintenanceModule.TimeslotProvider createInstance(Scope scope) {
    // No scope change and no singleton flag: every createInstance call returns a fresh provider
    // injected from the scope it was given.
    Scope toScope = getTargetScope(scope);
    MaintenanceModule.TimeslotProvider timeslotProvider = new MaintenanceModule.TimeslotProvider();
    memberInjector.inject(timeslotProvider, toScope);
    return timeslotProvider;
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
