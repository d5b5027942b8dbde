/*
 * Injects HondaMembershipDetailsFragment in two steps. The base status injector first fills the
 * inherited members, then a PriceFormatter is taken from the scope into the fragment's own field.
 */
package com.prisator.membership.presentation.fragments;

import app.price.format.PriceFormatter;
import app.membership.ui2.MembershipDetailsStatusInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects dependencies of {@link HondaMembershipDetailsFragment} object.
 *
 * @see MemberInjector
 */
public final class HondaMembershipDetailsFragment$$MemberInjector implements MemberInjector<HondaMembershipDetailsFragment> {

    private MemberInjector baseInjector;

    public HondaMembershipDetailsFragment$$MemberInjector() {
        this.baseInjector = new MembershipDetailsStatusInjector();
    }

    @Override
    public void inject(final HondaMembershipDetailsFragment target, final Scope scope) {
        // The base injection runs first, so the inherited members are set before priceFormatter.
        // bindStatusList later reads priceFormatter.
        baseInjector.inject(target, scope);
        target.priceFormatter = scope.getInstance(PriceFormatter.class);
    }
}
