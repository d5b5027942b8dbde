/*
 * Sets the insurance activity's injected fields from a Toothpick scope, after running the base
 * activity injector for inherited members.
 */
package com.ralvadex.dm.lib.features.insurance.activities;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.screens.InsuranceNavigator;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InsuranceServiceActivityMemberInjector implements MemberInjector<InsuranceServiceActivity> {

    @Override
    public void inject(InsuranceServiceActivity target, Scope scope) {
        // Runs first so the base activity's members are set before this class's fields.
        baseInjector.inject(target, scope);
        // Each field is looked up by class in the same scope that the factory chooses through
        // getTargetScope.
        target._navigator24 = scope.getInstance(InsuranceNavigator.class);
        target._presenter = scope.getInstance(InsuranceDetailsPresenter.class);
        target._interactor24 = scope.getInstance(InsurancePresenter.class);
    }

    private MemberInjector baseInjector = new ActivityInjector();
}
