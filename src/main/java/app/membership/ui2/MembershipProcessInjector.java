/*
 * Fills a MembershipProcessFragment from a Toothpick scope. It runs FragmentInjector first for the
 * base-fragment members, then looks up PaymentStatusViewModel by class.
 */
package app.membership.ui2;

import app.ui.base.FragmentInjector;
import app.membership.presenter.PaymentStatusViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipProcessInjector implements MemberInjector<MembershipProcessFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(MembershipProcessFragment ui2MembershipProcessFragment, Scope scope) {
        injector.inject(ui2MembershipProcessFragment, scope);
        ui2MembershipProcessFragment.viewModel = scope.getInstance(PaymentStatusViewModel.class);
    }
}
