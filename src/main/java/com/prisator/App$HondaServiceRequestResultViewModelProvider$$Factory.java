package com.prisator;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a ServiceRequestResultProvider and then injects its fields before returning it.
 */
public final class App$HondaServiceRequestResultViewModelProvider$$Factory implements a_2<App.ServiceRequestResultProvider> {
  private e_2<App.ServiceRequestResultProvider> memberInjector = new App$HondaServiceRequestResultViewModelProvider$$MemberInjector();

  @Override
  public App.ServiceRequestResultProvider createInstance(f_2 scope) {
    // The caller's scope is used as is.
    scope = getTargetScope(scope);
    // Analytics, activity and view model are null until the inject call that follows.
    App.ServiceRequestResultProvider instance = new App.ServiceRequestResultProvider();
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
