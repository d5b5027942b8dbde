/*
 * Hosts the remote-control screens on an empty layout with a drawer and no toolbar. Its router and
 * notification handler are filled in by RccActivityInjector. onCreate hands the router to the base
 * activity and asks the handler to show the route, and onActivityResult passes two request codes
 * back to that handler.
 */
package com.ralvadex.dm.lib.features.rcc.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.rcc.router.NotificationHandler;
import app.rcc.router.RccRouter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

public class RccActivity extends BaseActivity {

    /**
     * Both fields are set by RccActivityInjector, not by this class.
     */
    RccRouter navigator;
    NotificationHandler presenter;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createRccModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10000 with RESULT_OK shows the route again; this code still reaches the else
        // branch below and so also calls super.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            presenter.showRccRoute();
        }
        // Request 4352 is handled here alone: super is never called for it, and a non-OK result is
        // ignored.
        if (requestCode == 4352) {
            if (resultCode == RESULT_OK) {
                presenter.onPooResult(data.getExtras());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(ResourceIds.nav_mycar);
        setNavigator(navigator);
        // Called on every creation, including recreation from saved state.
        presenter.showRccRoute();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean hasDrawer() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears notifications when the activity goes away.
        presenter.hideNotifications();
    }
}
