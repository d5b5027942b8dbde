/*
 * Builds VehicleSelectProvider instances for Toothpick. Its createInstance news up the provider
 * and runs VehicleSelectMembersInjector on it with the given scope, so all four fields are set
 * before get() constructs the vehicle list screen.
 */
package com.ralvadex.dm.lib.features.repair.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleSelectProviderFactory implements Factory<RepairFlowModule.VehicleSelectProvider> {
  private MemberInjector<RepairFlowModule.VehicleSelectProvider> membersInjector;

  public VehicleSelectProviderFactory() {
    membersInjector = new VehicleSelectMembersInjector();
  }

  @Override
  public RepairFlowModule.VehicleSelectProvider createInstance(Scope scope) {
    // The call's result is thrown away; since getTargetScope returns the same scope, the provider
    // is injected from the scope given to createInstance.
    getTargetScope(scope);
    RepairFlowModule.VehicleSelectProvider target = new RepairFlowModule.VehicleSelectProvider();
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
