/*
 * Fills a PaymentSuccessFragment from a Toothpick scope. FragmentInjector handles the
 * base-fragment members first, then MembershipConsentViewModel is looked up by class.
 */
package app.membership.ui2;

import app.ui.base.FragmentInjector;
import app.membership.presenter.MembershipConsentViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentSuccessInjector implements MemberInjector<PaymentSuccessFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(PaymentSuccessFragment ui2PaymentSuccessFragment, Scope scope) {
        injector.inject(ui2PaymentSuccessFragment, scope);
        ui2PaymentSuccessFragment.viewModel = scope.getInstance(MembershipConsentViewModel.class);
    }
}
