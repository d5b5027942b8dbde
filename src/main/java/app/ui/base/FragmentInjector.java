package app.ui.base;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base injector; subclass injectors call it first so analytics is always set.
 */
public final class FragmentInjector implements MemberInjector<BaseFragment> {
  @Override
  public void inject(BaseFragment target, Scope scope) {
    target.analytics = scope.getInstance(app.analytics.AnalyticsTracker.class);
  }

}
