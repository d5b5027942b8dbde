/*
 * Builds DealerContactsFragment instances for a Toothpick scope. createInstance creates the
 * fragment with its no-argument constructor and then passes it to DealerContactsInjector, which
 * fills its fields from the same scope.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerContactsFactory implements Factory<DealerContactsFragment> {
  private MemberInjector<DealerContactsFragment> injector;

  public DealerContactsFactory() {
    injector = new DealerContactsInjector();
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

  public DealerContactsFragment createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection uses the caller's own scope.
    scope = getTargetScope(scope);
    DealerContactsFragment target = new DealerContactsFragment();
    injector.inject(target, scope);
    return target;
  }

}
