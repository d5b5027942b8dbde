package com.ralvadex.dm.lib.features.maintenance.details;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a fresh DetailsFragment per call and fills its injected fields from the given scope; the
 * scope is used unchanged, with no own scope or singleton.
 */
public final class DetailsFragmentFactory implements a_2<DetailsFragment> {
  private e_2<DetailsFragment> injector = new DetailsMembersInjector();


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
  public DetailsFragment createInstance(f_2 scope) {
    // Returns the same scope, so the fragment's dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    DetailsFragment fragment = new DetailsFragment();
    injector.inject(fragment, scope);

    return fragment;
  }

}
