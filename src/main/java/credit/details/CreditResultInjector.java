/*
 * Injects the shared fragment fields through FragmentInjector first, then takes the
 * CreditDetailsViewModel from the same scope as the result fragment's presenter.
 */
package credit.details;

import app.credit.dealerselect.CreditDetailsViewModel;
import app.ui.base.FragmentInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditResultInjector implements MemberInjector<CreditResultFragment> {
   private MemberInjector baseInjector = new FragmentInjector();

   @Override
   public void inject(CreditResultFragment target, Scope scope) {
      baseInjector.inject(target, scope);
      target.presenter = scope.getInstance(CreditDetailsViewModel.class);
   }
}
