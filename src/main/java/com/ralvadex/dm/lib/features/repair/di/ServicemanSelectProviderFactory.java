/*
 * Lets Toothpick build a ServicemanSelectProvider without reflection. createInstance calls the
 * no-argument constructor and then runs ServicemanSelectMembersInjector against the given scope,
 * so the provider it returns already has its tracker, activity and view model set.
 */
package com.ralvadex.dm.lib.features.repair.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicemanSelectProviderFactory implements Factory<RepairFlowModule.ServicemanSelectProvider> {
  private MemberInjector<RepairFlowModule.ServicemanSelectProvider> membersInjector;

  public ServicemanSelectProviderFactory() {
    membersInjector = new ServicemanSelectMembersInjector();
  }

  @Override
  public RepairFlowModule.ServicemanSelectProvider createInstance(Scope scope) {
    // The result is discarded, since getTargetScope simply returns the scope it receives;
    // injection therefore uses the caller's scope.
    getTargetScope(scope);
    RepairFlowModule.ServicemanSelectProvider target = new RepairFlowModule.ServicemanSelectProvider();
    membersInjector.inject(target, scope);
    return target;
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
