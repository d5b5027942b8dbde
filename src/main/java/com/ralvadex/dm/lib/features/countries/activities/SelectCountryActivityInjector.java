/*
 * Fills the fields of SelectCountryActivity from a Toothpick scope. The shared activity injector
 * runs first, then the screen and country-search presenters are fetched from the same scope.
 */
package com.ralvadex.dm.lib.features.countries.activities;

import app.auth.countries.search.CountrySearchPresenter;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectCountryActivityInjector implements MemberInjector<SelectCountryActivity>
{
    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(SelectCountryActivity instance, Scope scope) {
        // Base fields are injected first, so the members that BaseActivity uses are set along with
        // this screen's own.
        baseInjector.inject(instance, scope);
        instance.presenter  = scope.getInstance(ScreenPresenter.class);
        instance.viewModel  = scope.getInstance(CountrySearchPresenter.class);
    }
}
