package com.ralvadex.dm.lib.features.maintenance.details;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a fresh EnrollFragment per call and fills its injected fields from the given scope; no
 * own scope or singleton is declared.
 */
public final class EnrollFragmentFactory implements a_2<EnrollFragment> {
  private e_2<EnrollFragment> injector = new EnrollMembersInjector();


  @Override
  public f_2 getTargetScope(f_2 scope) {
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
  public EnrollFragment createInstance(f_2 scope) {
    // Returns the same scope, so the fragment's dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    EnrollFragment fragment = new EnrollFragment();
    injector.inject(fragment, scope);

    return fragment;
  }

}
