/*
 * Fills a MembershipPlansFragment's fields from a Toothpick scope: first the base fragment fields
 * through FragmentInjector, then its view model and price formatter.
 */
package app.membership.ui2;

import app.membership.presenter.MembershipPlansViewModel2;
import app.price.format.PriceFormatter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipFragmentInjector implements MemberInjector<MembershipPlansFragment> {
    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(MembershipPlansFragment target, Scope scope) {
        // Base fields are injected first, and the fragment's own fields follow from the same
        // scope.
        baseInjector.inject(target, scope);

        target.viewModel = scope.getInstance(MembershipPlansViewModel2.class);
        target.priceFormatter = scope.getInstance(PriceFormatter.class);
    }
}
