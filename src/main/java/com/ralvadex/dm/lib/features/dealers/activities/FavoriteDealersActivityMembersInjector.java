/*
 * Fills a FavoriteDealersActivity from a Toothpick scope. ActivityInjector runs first. Then
 * navigator gets a DealersScreenRouter and router gets a ScreenPresenter. The activity's onCreate
 * uses both, so injection must complete before it runs.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoriteDealersActivityMembersInjector implements MemberInjector<FavoriteDealersActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(FavoriteDealersActivity instance, Scope scope) {

        baseInjector.inject(instance, scope);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
        instance.router = scope.getInstance(ScreenPresenter.class);
    }
}
