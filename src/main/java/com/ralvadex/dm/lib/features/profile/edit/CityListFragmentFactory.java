/*
 * Builds CityListFragment instances for Toothpick. Each createInstance call constructs a new
 * fragment and fills its fields with CityListFragmentInjector in the same scope, since
 * getTargetScope returns its argument unchanged. Both annotation flags report false.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityListFragmentFactory implements Factory<CityListFragment> {
  private MemberInjector<CityListFragment> memberInjector = new CityListFragmentInjector();

  @Override public CityListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CityListFragment component = new CityListFragment();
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
