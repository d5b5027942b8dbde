/*
 * Creates NameEditFragment instances for Toothpick. Each call constructs a new fragment and runs
 * NameEditFragmentInjector on it in the scope it was given, so userStore is ready before the view
 * is built. Both annotation flags report false.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NameEditFragmentFactory implements Factory<NameEditFragment> {
  private MemberInjector<NameEditFragment> memberInjector = new NameEditFragmentInjector();

  @Override public NameEditFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NameEditFragment component = new NameEditFragment();
    memberInjector.inject(component, targetScope);
    return component;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
