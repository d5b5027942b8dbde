/*
 * Toothpick factory that creates a MaintenanceModule.SuccessProvider and fills its analytics,
 * activity and presenter fields via SuccessProviderInjector before returning it.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessProviderFactory implements toothpick.Factory<MaintenanceModule.SuccessProvider> {
  
  private MemberInjector<MaintenanceModule.SuccessProvider> memberInjector = new SuccessProviderInjector();

  @Override
  public MaintenanceModule.SuccessProvider createInstance(Scope scope) {
    // Resolves in the caller's own scope; both annotation flags are false, so each call builds a
    // separate provider rather than reusing one.
    Scope toScope = getTargetScope(scope);
    MaintenanceModule.SuccessProvider successProvider = new MaintenanceModule.SuccessProvider();
    memberInjector.inject(successProvider, toScope);
    return successProvider;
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
