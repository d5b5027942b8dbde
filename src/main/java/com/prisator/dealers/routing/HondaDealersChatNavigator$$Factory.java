package com.prisator.dealers.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouterInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory that builds the chat navigator from a scope. It takes the BaseActivity from the scope,
 * then runs the DealersRouter member injector on the new instance.
 */
public final class HondaDealersChatNavigator$$Factory implements toothpick.Factory<HondaDealersChatNavigator> {
  private MemberInjector<DealersRouter> memberInjector = new DealersRouterInjector();

  @Override public HondaDealersChatNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.getInstance(BaseActivity.class);
    HondaDealersChatNavigator instance = new HondaDealersChatNavigator(param0);
    // Only the members declared on DealersRouter are injected. The subclass itself declares no
    // injected fields.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * The instance is built in the scope it was requested from, and no scope annotation is set, so
   * each request gets a fresh instance.
   */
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
