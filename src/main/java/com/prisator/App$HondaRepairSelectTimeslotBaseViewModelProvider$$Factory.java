package com.prisator;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a RepairSelectTimeslotProvider with a plain constructor and then fills its fields through
 * the member injector. No scope annotation is reported.
 */
public final class App$HondaRepairSelectTimeslotBaseViewModelProvider$$Factory implements a_2<App.RepairSelectTimeslotProvider> {
  private e_2<App.RepairSelectTimeslotProvider> memberInjector = new App$HondaRepairSelectTimeslotBaseViewModelProvider$$MemberInjector();

  @Override
  public App.RepairSelectTimeslotProvider createInstance(f_2 scope) {
    // Returns the passed scope unchanged, so fields resolve from the caller's scope.
    scope = getTargetScope(scope);
    // Fields stay null until the inject call that follows.
    App.RepairSelectTimeslotProvider instance = new App.RepairSelectTimeslotProvider();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so this factory declares no caching of the instance in a scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
