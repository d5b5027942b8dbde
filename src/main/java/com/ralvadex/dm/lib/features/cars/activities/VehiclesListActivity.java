/*
 * Screen with a drawer that hosts the vehicle list. onCreate installs the injected MyCarsScreen
 * navigator and asks the router for the "KEY_MY_CARS_CONTENT" root screen. onActivityResult shows
 * an activation error dialog when a cancelled request finds ActivationConflictManager still
 * locked.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Intent;
import android.os.Bundle;

import app.activation.error.ActivationConflictManager;
import app.cars.routing.MyCarsScreen;
import app.ui.dialog.DialogHelper;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class VehiclesListActivity extends BaseActivity {

    /**
     * Set from the scope by VehiclesListActivityMembersInjector.
     */
    MyCarsScreen navigator;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_vehicles_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold. For example, requestCode 1 with RESULT_CANCELED while
        // isUnlocked() is false shows the dialog; the same result while unlocked, or any other
        // request code, shows nothing.
        if (resultCode == RESULT_CANCELED && requestCode == 1 && !ActivationConflictManager.getInstance().isUnlocked()) {
            new DialogHelper(this,ActivationConflictManager.getInstance().getErrorMessage(this)).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator has to be set before newRootScreen, or the router has nothing to route
        // "KEY_MY_CARS_CONTENT" through.
        setNavigator(navigator);
        getActivityRouter().newRootScreen("KEY_MY_CARS_CONTENT");
    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }
}
