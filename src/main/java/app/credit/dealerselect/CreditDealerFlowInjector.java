/*
 * Toothpick member injector for CreditDetailsViewModel that first hands the instance to a
 * FlowInjector. It then assigns the analytics, navigator, credit, dealer and price formatter
 * fields from the same scope.
 */
package app.credit.dealerselect;

import app.analytics.AnalyticsTracker;
import app.booking.select.FlowInjector;
import credit.data.CreditService;
import app.navigation.ScreenPresenter;
import app.price.format.PriceFormatter;
import com.ralvadex.dm.lib.features.dealers.DealerService2;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditDealerFlowInjector implements MemberInjector<CreditDetailsViewModel> {

  private MemberInjector injector = new FlowInjector();

  @Override
  public void inject(CreditDetailsViewModel instance, Scope scope) {

    // The delegate runs before the five assignments below.
    injector.inject(instance, scope);
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.navigator = scope.getInstance(ScreenPresenter.class);
    instance.creditApi = scope.getInstance(CreditService.class);
    instance.dealerApi = scope.getInstance(DealerService2.class);
    instance.priceFormatter = scope.getInstance(PriceFormatter.class);
  }
}
