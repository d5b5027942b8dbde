/*
 * A Toothpick factory for ServiceHistoryActivity. createInstance resolves the target scope, which
 * here is the given scope unchanged, constructs the activity and fills its fields through
 * ServiceHistoryActivityInjector. Both annotation queries return false, so the factory declares
 * neither a scope nor a singleton-in-scope annotation.
 */
package com.ralvadex.dm.lib.features.services.activities;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceHistoryActivityFactory implements toothpick.Factory<ServiceHistoryActivity> {

  private MemberInjector<ServiceHistoryActivity> injector = new ServiceHistoryActivityInjector();

  @Override
  public ServiceHistoryActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    final ServiceHistoryActivity instance = new ServiceHistoryActivity();
    injector.inject(instance, scope);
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
