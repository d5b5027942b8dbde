/*
 * Creates SuccessScreenProvider instances for Toothpick. It constructs the provider with its
 * no-argument constructor and injects the tracker, activity and view model through
 * SuccessScreenMembersInjector, so get() can be called on the result straight away.
 */
package com.ralvadex.dm.lib.features.repair.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessScreenProviderFactory implements Factory<RepairFlowModule.SuccessScreenProvider> {
  private MemberInjector<RepairFlowModule.SuccessScreenProvider> membersInjector;

  public SuccessScreenProviderFactory() {
    membersInjector = new SuccessScreenMembersInjector();
  }

  @Override
  public RepairFlowModule.SuccessScreenProvider createInstance(Scope scope) {
    // The returned scope is ignored; getTargetScope is the identity on its argument, so the scope
    // passed in is the one used for injection.
    getTargetScope(scope);
    RepairFlowModule.SuccessScreenProvider target = new RepairFlowModule.SuccessScreenProvider();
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
