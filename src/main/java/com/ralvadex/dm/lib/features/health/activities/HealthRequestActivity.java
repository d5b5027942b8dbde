/*
 * Hosts the health request scan flow with no toolbar and an empty layout, handing each intent's
 * extras to the presenter. The launching intent is handled in onCreate after the navigator is set,
 * and any later intent delivered to the running activity takes the same handleIntent path.
 */
package com.ralvadex.dm.lib.features.health.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import health.ui.screen.HealthPresenter;
import health.ui.screen.HealthRequestScanScreen;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HealthRequestActivity extends BaseActivity {

    HealthRequestScanScreen navigator;
    HealthPresenter presenter;

    protected void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();

        // The bundle is null when the intent carries no extras, and it is passed on as it is.
        presenter.handleRequestBundle(bundle);
    }

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createHealthRequestModule(this);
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

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles the new intent directly without setIntent, so getIntent still returns the
        // launching intent.
        handleIntent(intent);
    }
}
