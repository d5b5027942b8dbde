package com.prisator;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a TestDriveSelectTimeslotProvider and then injects its four fields before returning it.
 */
public final class App$HondaTDSelectTimeslotBaseViewModelProvider$$Factory implements a_2<App.TestDriveSelectTimeslotProvider> {
  private e_2<App.TestDriveSelectTimeslotProvider> memberInjector = new App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector();

  @Override
  public App.TestDriveSelectTimeslotProvider createInstance(f_2 scope) {
    // The caller's scope is used unchanged.
    scope = getTargetScope(scope);
    // Fields stay null until the inject call that follows.
    App.TestDriveSelectTimeslotProvider instance = new App.TestDriveSelectTimeslotProvider();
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
