/*
 * Toothpick factory that creates a new DetailsFragment on each createInstance call and fills its
 * fields through DetailsMembersInjector. It uses the caller's scope unchanged and declares no
 * scope or singleton annotation.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsFragmentFactory implements Factory<DetailsFragment> {
  private MemberInjector<DetailsFragment> injector = new DetailsMembersInjector();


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
  public DetailsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DetailsFragment fragment = new DetailsFragment();
    // Injection runs before the fragment is returned, so viewModel is set before any lifecycle
    // callback can read it.
    injector.inject(fragment, scope);

    return fragment;
  }

}
