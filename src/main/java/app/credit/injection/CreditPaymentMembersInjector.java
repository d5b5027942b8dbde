/*
 * Sets both fields of a CreditPaymentProvider, the shared CreditDetailsViewModel and a Context,
 * from the given scope. This must happen before the provider's get().
 */
package app.credit.injection;

import android.content.Context;

import app.credit.dealerselect.CreditDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditPaymentMembersInjector implements MemberInjector<CreditModule.CreditPaymentProvider> {
  public CreditPaymentMembersInjector() {
  }

  public void inject(CreditModule.CreditPaymentProvider target, Scope scope) {
    target.router = scope.getInstance(CreditDetailsViewModel.class);
    target.context = scope.getInstance(Context.class);
  }
}
