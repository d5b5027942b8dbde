/*
 * Toothpick factory that instantiates MaintenanceModule.UserVehicleProvider and lets
 * UserVehicleProviderInjector set its activity, presenter, user store and screen presenter.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserVehicleProviderFactory implements toothpick.Factory<MaintenanceModule.UserVehicleProvider> {
  
  private MemberInjector<MaintenanceModule.UserVehicleProvider> memberInjector = new UserVehicleProviderInjector();

  @Override
  public MaintenanceModule.UserVehicleProvider createInstance(Scope scope) {
    // The given scope is used as is and neither annotation flag is set, so each request produces a
    // new provider instance.
    Scope toScope = getTargetScope(scope);
    MaintenanceModule.UserVehicleProvider userVehicleProvider = new MaintenanceModule.UserVehicleProvider();
    memberInjector.inject(userVehicleProvider, toScope);
    return userVehicleProvider;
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
