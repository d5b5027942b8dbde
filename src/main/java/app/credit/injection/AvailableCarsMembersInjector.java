/*
 * Sets all four package-private fields of an AvailableCarsProvider from the given scope. That
 * scope must resolve AnalyticsTracker, BaseActivity, CreditDetailsViewModel and PriceFormatter.
 * The injection has to happen before the provider's get(), because the screen it builds logs
 * analytics in its initializer.
 */
package app.credit.injection;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.price.format.PriceFormatter;
import app.credit.dealerselect.CreditDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AvailableCarsMembersInjector implements MemberInjector<CreditModule.AvailableCarsProvider> {
  public AvailableCarsMembersInjector() {
  }

  public void inject(CreditModule.AvailableCarsProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.router = scope.getInstance(CreditDetailsViewModel.class);
    target.catalogFormatter = scope.getInstance(PriceFormatter.class);
  }
}
