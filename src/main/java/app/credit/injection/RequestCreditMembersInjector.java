/*
 * Sets all four fields of a RequestCreditProvider from the given scope. These are the activity and
 * formatter passed to the vehicle screen, the credit service used to fetch full vehicle details,
 * and the shared CreditDetailsViewModel that moves the flow on. This must happen before get().
 */
package app.credit.injection;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import app.price.format.PriceFormatter;
import credit.data.CreditService;
import app.credit.dealerselect.CreditDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestCreditMembersInjector implements MemberInjector<CreditModule.RequestCreditProvider> {
  public RequestCreditMembersInjector() {
  }

  public void inject(CreditModule.RequestCreditProvider target, Scope scope) {
    target.activity = scope.getInstance(BaseActivity.class);
    target.repository = scope.getInstance(CreditService.class);
    target.router = scope.getInstance(CreditDetailsViewModel.class);
    target.catalogFormatter = scope.getInstance(PriceFormatter.class);
  }
}
