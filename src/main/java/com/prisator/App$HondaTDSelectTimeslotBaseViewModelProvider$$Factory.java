/*
 * Lets Toothpick build App.TestDriveSelectTimeslotProvider: createInstance calls the no-argument
 * constructor, then the member injector fills its four fields from the requesting scope.
 */
package com.prisator;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaTDSelectTimeslotBaseViewModelProvider$$Factory implements Factory<App.TestDriveSelectTimeslotProvider> {
  private MemberInjector<App.TestDriveSelectTimeslotProvider> memberInjector = new App$HondaTDSelectTimeslotBaseViewModelProvider$$MemberInjector();

  @Override
  public App.TestDriveSelectTimeslotProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    App.TestDriveSelectTimeslotProvider instance = new App.TestDriveSelectTimeslotProvider();
    // Injection runs before the instance is returned, so a provider built through this factory
    // never reaches get() with unset fields.
    memberInjector.inject(instance, scope);
    return instance;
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
