package app.ui.base;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base injector; subclass injectors call it first so sharedModel is always set.
 */
public final class FragmentInjector implements MemberInjector<BaseFragment> {
  @Override
  public void inject(BaseFragment target, Scope scope) {
    target.sharedModel = (app.analytics.AnalyticsTracker) scope.getInstance(app.analytics.AnalyticsTracker.class);
  }

}
