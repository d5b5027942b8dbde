package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

/**
 * Toolbar-less host whose only job is to open the favourites list screen through the router.
 */
public class FavoriteDealersActivity extends BaseActivity {

    DealersScreenRouter navigator;
    ScreenPresenter router;

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createDealersModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        // The launch extras are forwarded unchanged, so the favourites screen gets the same
        // arguments this activity received. As the root screen, its back (router exit) closes
        // this activity instead of leaving it empty.
        router.newRootScreen("KEY_FAVORITES_LIST", getIntent().getExtras());
    }
}
