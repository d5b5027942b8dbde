/*
 * Builds DealerFilterFragment instances for a Toothpick scope. createInstance creates the fragment
 * with its no-argument constructor and then lets DealerFilterInjector set its presenter from the
 * same scope, which getTargetScope returns unchanged.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerFilterFactory implements Factory<DealerFilterFragment> {
  private MemberInjector<DealerFilterFragment> injector;

  public DealerFilterFactory() {
    injector = new DealerFilterInjector();
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public DealerFilterFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DealerFilterFragment target = new DealerFilterFragment();
    injector.inject(target, scope);
    return target;
  }

}
