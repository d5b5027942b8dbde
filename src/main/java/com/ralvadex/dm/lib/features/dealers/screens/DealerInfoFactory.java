/*
 * Builds DealerInfoFragment instances for a Toothpick scope. createInstance creates the fragment
 * with its no-argument constructor, and DealerInfoInjector then sets its DealerActionViewModel
 * from the same scope, which getTargetScope passes through unchanged.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerInfoFactory implements Factory<DealerInfoFragment> {
  private MemberInjector<DealerInfoFragment> injector;

  public DealerInfoFactory() {
    injector = new DealerInfoInjector();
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

  public DealerInfoFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DealerInfoFragment target = new DealerInfoFragment();
    injector.inject(target, scope);
    return target;
  }

}
