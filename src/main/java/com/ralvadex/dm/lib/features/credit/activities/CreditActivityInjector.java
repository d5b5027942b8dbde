/*
 * Fills the fields of CreditActivity from a Toothpick scope. The shared activity injector runs
 * first, then the credit presenter and the flow navigator come from the same scope.
 */
package com.ralvadex.dm.lib.features.credit.activities;

import credit.flow.CreditFlowFragment;
import app.credit.dealerselect.CreditDetailsViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreditActivityInjector implements MemberInjector<CreditActivity>
{
    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(CreditActivity instance, Scope scope) {
        // Common activity members are set first, before this screen's own fields.
        baseInjector.inject(instance, scope);
        instance.presenter  = scope.getInstance(CreditDetailsViewModel.class);
        instance.navigator  = scope.getInstance(CreditFlowFragment.class);
    }
}
