/*
 * Toothpick factory for FavoriteDealersFragment. createInstance builds the fragment with its
 * no-arg constructor, then lets FavoriteDealersFragmentMembersInjector fill its fields from the
 * scope.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoriteDealersFragmentFactory implements Factory<FavoriteDealersFragment> {
  private MemberInjector<FavoriteDealersFragment> injector;

  public FavoriteDealersFragmentFactory(
      ) {
    injector = new FavoriteDealersFragmentMembersInjector(
      );
  }

  /**
   * Neither flag reports a scope annotation, so the fragment is created in whatever scope is
   * passed in and is not kept there as a singleton.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public FavoriteDealersFragment createInstance(Scope scope) {
    getTargetScope(scope);
    
    FavoriteDealersFragment creationReceiver = new FavoriteDealersFragment(
    );
    
    injector.inject(creationReceiver, scope);
    
    return creationReceiver;
  }
}
