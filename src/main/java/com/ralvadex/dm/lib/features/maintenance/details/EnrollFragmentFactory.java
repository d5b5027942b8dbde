/*
 * Toothpick factory that creates a new EnrollFragment on each createInstance call and injects it
 * through EnrollMembersInjector. It uses the given scope unchanged and declares no scope or
 * singleton annotation.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnrollFragmentFactory implements Factory<EnrollFragment> {
  private MemberInjector<EnrollFragment> injector = new EnrollMembersInjector();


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
  public EnrollFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EnrollFragment fragment = new EnrollFragment();
    // The fragment is injected before it is returned, so viewModel is in place before
    // onViewCreated uses it.
    injector.inject(fragment, scope);

    return fragment;
  }

}
