package com.ralvadex.dm.lib.features.dealers.screens2;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a DealersRouter bound to the BaseActivity found in the scope, then fills its injected
 * fields.
 */
public final class DealersRouterProvider implements a_2<DealersRouter> {
  private e_2<DealersRouter> injector;

  public DealersRouterProvider() {
    injector = new DealersRouterInjector();
  }

  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * The constructor needs the activity, while presenter is set only after construction, so it is
   * still null inside the DealersRouter constructor.
   */
  @Override public DealersRouter createInstance(f_2 scope) {
    f_2 parentScope = getTargetScope(scope);
    BaseActivity activity = parentScope.a(BaseActivity.class);
    DealersRouter target = new DealersRouter(activity);
    injector.inject(target, scope);
    return target;
  }
}
