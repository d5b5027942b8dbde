/*
 * Injects a DealersFilterActivity's fields from the given scope. ActivityInjector handles its
 * members first. Then navigator and analytics are resolved by class: DealersScreenRouter and
 * ScreenPresenter. Each lookup fails inside Toothpick if the scope cannot supply that class.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersFilterActivityMembersInjector implements MemberInjector<DealersFilterActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(DealersFilterActivity instance, Scope scope) {

        baseInjector.inject(instance, scope);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
        instance.analytics = scope.getInstance(ScreenPresenter.class);
    }
}
