/*
 * Lets Toothpick build App.ServiceRequestResultProvider: createInstance calls the no-argument
 * constructor, then the member injector fills its fields from the requesting scope, which
 * getTargetScope leaves unchanged.
 */
package com.prisator;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaServiceRequestResultViewModelProvider$$Factory implements Factory<App.ServiceRequestResultProvider> {
  private MemberInjector<App.ServiceRequestResultProvider> memberInjector = new App$HondaServiceRequestResultViewModelProvider$$MemberInjector();

  @Override
  public App.ServiceRequestResultProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    App.ServiceRequestResultProvider instance = new App.ServiceRequestResultProvider();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // With both flags false, the provider has no scope or singleton annotation, so only the
    // binding decides whether an instance is reused.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
