/*
 * Sets all four fields of a SelectBrandProvider from the given scope. These are the analytics
 * tracker, the activity, the credit service that loads brands, and the shared
 * CreditDetailsViewModel. This must happen before get() builds the brand screen.
 */
package app.credit.injection;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import app.analytics.AnalyticsTracker;
import credit.data.CreditService;
import app.credit.dealerselect.CreditDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectBrandMembersInjector implements MemberInjector<CreditModule.SelectBrandProvider> {
  public SelectBrandMembersInjector() {
  }

  public void inject(CreditModule.SelectBrandProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.repository = scope.getInstance(CreditService.class);
    target.router = scope.getInstance(CreditDetailsViewModel.class);
  }
}
