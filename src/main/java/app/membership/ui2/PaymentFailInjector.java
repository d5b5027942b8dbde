/*
 * Fills a PaymentFailFragment from a Toothpick scope. FragmentInjector handles the base-fragment
 * members first, then CustomerSupportViewModel is looked up by class.
 */
package app.membership.ui2;

import app.ui.base.FragmentInjector;
import app.membership.presenter.CustomerSupportViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentFailInjector implements MemberInjector<PaymentFailFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(PaymentFailFragment ui2PaymentFailFragment, Scope scope) {
        injector.inject(ui2PaymentFailFragment, scope);
        ui2PaymentFailFragment.viewModel = scope.getInstance(CustomerSupportViewModel.class);
    }
}
