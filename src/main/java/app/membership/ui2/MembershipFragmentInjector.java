package app.membership.ui2;

import app.membership.presenter.MembershipPlansViewModel2;
import app.price.format.PriceFormatter;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Fills the base fragment fields first, then the plan view model and the price formatter.
 */
public final class MembershipFragmentInjector implements e_2<MembershipPlansFragment> {
    private e_2 baseInjector = new FragmentInjector();

    @Override
    public void inject(MembershipPlansFragment target, f_2 scope) {
        baseInjector.inject(target, scope);

        target.viewModel = (MembershipPlansViewModel2) scope.a(MembershipPlansViewModel2.class);
        // The price formatter is stored in the field named planProvider.
        target.planProvider = (PriceFormatter) scope.a(PriceFormatter.class);
    }
}
