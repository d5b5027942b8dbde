/*
 * Sets all three fields of a CreditSuccessProvider from the given scope: AnalyticsTracker,
 * BaseActivity and the shared CreditDetailsViewModel. This has to happen before get(), because the
 * success screen logs analytics as soon as it is built.
 */
package app.credit.injection;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.credit.dealerselect.CreditDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditSuccessMembersInjector implements MemberInjector<CreditModule.CreditSuccessProvider> {
  public CreditSuccessMembersInjector() {
  }

  public void inject(CreditModule.CreditSuccessProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.router = scope.getInstance(CreditDetailsViewModel.class);
  }
}
