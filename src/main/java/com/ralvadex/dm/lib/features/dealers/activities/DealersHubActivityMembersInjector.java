/*
 * Populates a DealersHubActivity from a Toothpick scope. ActivityInjector goes first. Then
 * viewModel is set to the scope's DealersPresenter and navigator to its DealersScreenRouter. The
 * fields are written directly, so their names and types must match those lookups.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealersPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersHubActivityMembersInjector implements MemberInjector<DealersHubActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(DealersHubActivity instance, Scope scope) {

        baseInjector.inject(instance, scope);
        instance.viewModel = scope.getInstance(DealersPresenter.class);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
    }
}
