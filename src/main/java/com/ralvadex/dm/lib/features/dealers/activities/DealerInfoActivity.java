/*
 * Hosts the dealer info screen in an empty layout with no toolbar. Its scope module is the dealers
 * module; when the launching intent carries a DEALER extra, that dealer is also bound as the
 * DealerShort instance. onCreate then installs the router and opens the info content as the root
 * screen.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.screens2.DealersScreenRouter;

import toothpick.config.Module;

public class DealerInfoActivity extends BaseActivity {
    ScreenPresenter analytics;

    DealersScreenRouter navigator;

    @Override
    protected Module createScopeModule() {
        Module module = getModulesProvider().createDealersModule(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("DEALER")) {
                // The extra is read as a Serializable and cast, so it must hold a DealerShort.
                module.bind(DealerShort.class).toInstance((DealerShort) extras.getSerializable("DEALER"));
            }
        }

        return module;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        // Called on every onCreate, whether or not there is saved state.
        analytics.newRootScreen("KEY_DEALER_INFO_CONTENT");
    }
}
