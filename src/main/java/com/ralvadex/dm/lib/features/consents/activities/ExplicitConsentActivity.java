/*
 * Shows the consents content screen in an empty layout without a drawer. It uses the
 * explicit-consent scope module and the injected ConsentsActivity as its navigator.
 */
package com.ralvadex.dm.lib.features.consents.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.consents.activity.ConsentsActivity;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

public class ExplicitConsentActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasDrawer() {
        return false;
    }

    ConsentsActivity navigator;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().getExplicitConsentModule(this);
    }

    /**
     * Back sends the whole task to the background instead of finishing, so pressing back cannot
     * leave the consent screen.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);
        getActivityRouter().replaceScreen("KEY_CONSENTS_CONTENT");
    }
}
