/*
 * Toothpick factory that creates a DealerSelectFragment with its no-arg constructor, then fills
 * its injected fields through DealersFragmentMembersInjector.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersFragmentFactory implements Factory<DealerSelectFragment> {
  private MemberInjector<DealerSelectFragment> injector;

  public DealersFragmentFactory(
      ) {
    injector = new DealersFragmentMembersInjector(
      );
  }

  /**
   * Both flags report false, so the factory declares no scope of its own, and getTargetScope hands
   * back the scope it is given.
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
  public DealerSelectFragment createInstance(Scope scope) {
    getTargetScope(scope);
    
    DealerSelectFragment creationReceiver = new DealerSelectFragment(
    );
    
    injector.inject(creationReceiver, scope);
    
    return creationReceiver;
  }
}
