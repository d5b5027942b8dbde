/*
 * Fills a DealerInfoActivity from a Toothpick scope. ActivityInjector runs first on the same
 * instance and scope. Then navigator gets the scope's DealersScreenRouter and analytics gets its
 * ScreenPresenter. The fields are assigned directly, so they must stay visible within this
 * package.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerInfoActivityMembersInjector implements MemberInjector<DealerInfoActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(DealerInfoActivity instance, Scope scope) {

        baseInjector.inject(instance, scope);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
        instance.analytics = scope.getInstance(ScreenPresenter.class);
    }
}
