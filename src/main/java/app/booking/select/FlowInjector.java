/*
 * Toothpick member injector that fills a StepPresenter's analyticsTracker and screenPresenter
 * fields from the given scope.
 */
package app.booking.select;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FlowInjector implements MemberInjector<StepPresenter> {
  @Override
  public void inject(StepPresenter instance, Scope scope) {
    instance.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
    instance.screenPresenter = scope.getInstance(ScreenPresenter.class);
  }
}
