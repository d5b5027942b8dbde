/*
 * Lets Toothpick build App.RepairSelectTimeslotProvider: createInstance calls the no-argument
 * constructor, then the member injector fills its fields from the requesting scope.
 */
package com.prisator;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaRepairSelectTimeslotBaseViewModelProvider$$Factory implements Factory<App.RepairSelectTimeslotProvider> {
  private MemberInjector<App.RepairSelectTimeslotProvider> memberInjector = new App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector();

  @Override
  public App.RepairSelectTimeslotProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    App.RepairSelectTimeslotProvider instance = new App.RepairSelectTimeslotProvider();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No scope or singleton annotation is declared, so only the binding that asks for this
    // provider decides whether an instance is reused.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
