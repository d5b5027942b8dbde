/*
 * Toothpick factory for MaintenanceModule.ServicemanProvider: constructs it with the no-argument
 * constructor, then sets its analytics, activity and presenter fields through
 * ServicemanProviderInjector.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicemanProviderFactory implements toothpick.Factory<MaintenanceModule.ServicemanProvider> {
  
  private MemberInjector<MaintenanceModule.ServicemanProvider> memberInjector = new ServicemanProviderInjector();

  @Override
  public MaintenanceModule.ServicemanProvider createInstance(Scope scope) {
    // The target scope is the caller's scope, and with no scope or singleton annotation each call
    // returns a new provider.
    Scope toScope = getTargetScope(scope);
    MaintenanceModule.ServicemanProvider servicemanProvider = new MaintenanceModule.ServicemanProvider();
    memberInjector.inject(servicemanProvider, toScope);
    return servicemanProvider;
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
