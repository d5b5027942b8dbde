/*
 * Toothpick factory for DealersRouter: createInstance takes the BaseActivity from the scope,
 * builds the router with it, then runs DealersRouterInjector on the same scope to fill its
 * presenter. getTargetScope returns the given scope unchanged, and both annotation checks return
 * false.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersRouterProvider implements Factory<DealersRouter> {
  private MemberInjector<DealersRouter> injector;

  public DealersRouterProvider() {
    injector = new DealersRouterInjector();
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

  @Override public DealersRouter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    BaseActivity activity = parentScope.getInstance(BaseActivity.class);
    DealersRouter target = new DealersRouter(activity);
    // Injection runs after the constructor because it writes into the finished router.
    injector.inject(target, scope);
    return target;
  }
}
