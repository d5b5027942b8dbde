/*
 * Creates a DashboardFragment with its no-argument constructor and fills its fields through
 * DashboardViewModelInjector in the caller's scope. The product is the fragment itself; the view
 * model is one of its injected fields.
 */
package com.ralvadex.dm.lib.features.dashboard.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardViewModelFactory implements Factory<DashboardFragment> {

  private MemberInjector<DashboardFragment> injector;

  public DashboardViewModelFactory() {
    this.injector = new DashboardViewModelInjector();
  }

  @Override
  public DashboardFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);

    DashboardFragment instance;

    instance = new DashboardFragment();
    this.injector.inject(instance, scope);


    return instance;
  }

  /**
   * Neither flag is set, so this factory ties the fragment to no particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
