/*
 * Fills MembershipDetailsStatusFragment's injected fields from a Toothpick scope. It runs
 * FragmentInjector first for the base-fragment members, then looks up the price formatter and the
 * status view model by class in that scope.
 */
package app.membership.ui2;

import app.ui.base.FragmentInjector;
import app.price.format.PriceFormatter;
import app.membership.presenter.MembershipPlansViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipDetailsStatusInjector implements MemberInjector<MembershipDetailsStatusFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(MembershipDetailsStatusFragment ui2MembershipDetailsStatusFragment, Scope scope) {
        injector.inject(ui2MembershipDetailsStatusFragment, scope);
        ui2MembershipDetailsStatusFragment.priceFormatter = scope.getInstance(PriceFormatter.class);
        ui2MembershipDetailsStatusFragment.statusViewModel = scope.getInstance(MembershipPlansViewModel.class);
    }
}
