/*
 * Builds DealerShopFragment instances for a Toothpick scope. createInstance creates the fragment
 * and lets DealerRouteInjector fill it from the same scope, since getTargetScope returns its
 * argument unchanged.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerRouteFactory implements Factory<DealerShopFragment> {
  private MemberInjector<DealerShopFragment> injector;

  public DealerRouteFactory() {
    injector = new DealerRouteInjector();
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

  public DealerShopFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DealerShopFragment target = new DealerShopFragment();
    injector.inject(target, scope);
    return target;
  }

}
