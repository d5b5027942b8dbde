/*
 * Fills a DealersOnMapActivity from a Toothpick scope. ActivityInjector runs first, then four
 * fields are looked up by class in order: mapConfig, viewModel, mapAnalytics and navigator. The
 * field names do not follow the requested types, so each assignment pairs a field with the class
 * shown on its line.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import serverconfig.sync.AppStatusChecker;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersOnMapActivityMembersInjector implements MemberInjector<DealersOnMapActivity> {

    private MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(DealersOnMapActivity instance, Scope scope) {

        baseInjector.inject(instance, scope);
        // Each getInstance resolves through the given scope; a class the scope cannot supply stops
        // injection here, leaving the later fields unset.
        instance.mapConfig = scope.getInstance(MapFactory.class);
        instance.viewModel = scope.getInstance(DealerMapFragment.class);
        instance.mapAnalytics = scope.getInstance(AppStatusChecker.class);
        instance.navigator = scope.getInstance(DealersScreenRouter.class);
    }
}
