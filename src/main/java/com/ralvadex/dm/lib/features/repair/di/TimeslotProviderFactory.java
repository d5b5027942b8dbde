/*
 * Supplies TimeslotProvider instances to Toothpick. It uses the no-argument constructor and then
 * TimeslotMembersInjector, so the activity, the view model and the time slot source are present
 * before the provider's get() reads the dealer and the slots.
 */
package com.ralvadex.dm.lib.features.repair.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeslotProviderFactory implements Factory<RepairFlowModule.TimeslotProvider> {
  private MemberInjector<RepairFlowModule.TimeslotProvider> membersInjector;

  public TimeslotProviderFactory() {
    membersInjector = new TimeslotMembersInjector();
  }

  @Override
  public RepairFlowModule.TimeslotProvider createInstance(Scope scope) {
    // The value is unused, because getTargetScope returns its argument unchanged; injection
    // happens in the scope passed in.
    getTargetScope(scope);
    RepairFlowModule.TimeslotProvider target = new RepairFlowModule.TimeslotProvider();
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
