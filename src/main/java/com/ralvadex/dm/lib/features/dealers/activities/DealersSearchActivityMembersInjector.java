/*
 * Fills a DealersSearchActivity from a Toothpick scope. ActivityInjector runs first. Then
 * viewModel, router and navigator are each resolved by class. All lookups use the scope that
 * DealersSearchActivityFactory passes through unchanged, so they resolve against the module the
 * activity's scope is built with.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersSearchActivityMembersInjector implements MemberInjector<DealersSearchActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(DealersSearchActivity instance, Scope scope) {

        // These fields must be set before onCreate, which calls into viewModel and navigator
        // directly.
        baseInjector.inject(instance, scope);
        instance.viewModel = scope.getInstance(DealerSearchPresenter.class);
        instance.router = scope.getInstance(ScreenPresenter.class);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
    }
}
