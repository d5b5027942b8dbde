/*
 * Fills a SelectDealerPresenter's analytics tracker and request presenter fields from a Toothpick
 * scope, after its constructor has run.
 */
package app.spareparts.ui;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectDealerInjector implements MemberInjector<SelectDealerPresenter> {
  @Override
  public void inject(SelectDealerPresenter target, Scope scope) {
    target.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
    target.presenter = scope.getInstance(SparePartsRequestPresenter.class);
  }
}
