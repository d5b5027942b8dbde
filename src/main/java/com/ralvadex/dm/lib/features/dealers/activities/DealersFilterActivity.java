/*
 * Hosts the dealer filter screen in an empty layout with no toolbar, using the dealers scope
 * module. onCreate installs the router and, on a fresh start, opens the filter as the root screen.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

import toothpick.config.Module;

public class DealersFilterActivity extends BaseActivity {

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createDealersModule(this);
    }

    ScreenPresenter analytics;

    DealersScreenRouter navigator;

    @Override protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override protected boolean hasToolbar() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        // When the activity is recreated, savedInstanceState is non-null and no new root screen is
        // opened.
        if (savedInstanceState == null) {
            analytics.newRootScreen("KEY_FILTER");
        }
    }
}
