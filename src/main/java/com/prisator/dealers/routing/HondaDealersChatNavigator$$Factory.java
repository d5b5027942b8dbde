package com.prisator.dealers.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.ChatNavigator$$MemberInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.ChatNavigator;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Factory that builds the chat navigator from a scope. It takes the BaseActivity from the scope,
 * then runs the ChatNavigator member injector on the new instance.
 */
public final class HondaDealersChatNavigator$$Factory implements a_2<HondaDealersChatNavigator> {
  private e_2<ChatNavigator> memberInjector = new ChatNavigator$$MemberInjector();

  @Override public HondaDealersChatNavigator createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    BaseActivity param0 = targetScope.a(BaseActivity.class);
    HondaDealersChatNavigator instance = new HondaDealersChatNavigator(param0);
    // Only the members declared on ChatNavigator are injected. The subclass itself declares no
    // injected fields.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * The instance is built in the scope it was requested from, and no scope annotation is set, so
   * each request gets a fresh instance.
   */
  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
