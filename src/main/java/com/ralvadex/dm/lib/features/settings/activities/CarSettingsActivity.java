/*
 * Container activity with an empty layout and no toolbar. It gives the injected SettingsScreen to
 * the base as navigator and forwards results that come back with RESULT_OK and extras to the
 * router.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.settings.nav.SettingsRouter;
import app.settings.nav.SettingsScreen;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Hosts the car settings of the selected vehicle. Which screen opens first (the settings, or a
 * membership or proof-of-ownership notice) is decided by SettingsRouter.
 */
public class CarSettingsActivity extends BaseActivity {

    SettingsScreen navigator;
    SettingsRouter viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, CarSettingsActivity.class);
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
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        // Skipped when savedInstanceState exists, so a recreated activity, for example after
        // rotation, does not open the first screen a second time.
        if (savedInstanceState == null) {
            viewModel.openVehicleScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, a missing Intent and an Intent without extras are ignored;
        // requestCode is not checked, so any OK result with extras reaches handlePooResult.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            viewModel.handlePooResult(data.getExtras());
        }
    }
}
