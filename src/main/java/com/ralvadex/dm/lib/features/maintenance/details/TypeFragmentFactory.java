/*
 * Toothpick factory that creates a new TypeFragment on each createInstance call and fills its
 * fields through TypeMembersInjector. It keeps the caller's scope and declares no scope or
 * singleton annotation.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TypeFragmentFactory implements Factory<TypeFragment> {
  private MemberInjector<TypeFragment> injector = new TypeMembersInjector();


  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TypeFragment fragment = new TypeFragment();
    // Injection happens here, so getViewModel returns the scoped MaintenanceTypeList instead of
    // null.
    injector.inject(fragment, scope);

    return fragment;
  }

}
