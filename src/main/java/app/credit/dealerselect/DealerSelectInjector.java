/*
 * Sets the screen's analytics tracker and credit flow model from the scope after construction.
 */
package app.credit.dealerselect;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSelectInjector implements MemberInjector<DealerSelectScreen> {

  @Override
  public void inject(DealerSelectScreen instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    // This asks the scope for a CreditDetailsViewModel, which can route through
    // CreditDealerFlowFactory.
    instance.creditFlow = scope.getInstance(CreditDetailsViewModel.class);
  }
}
