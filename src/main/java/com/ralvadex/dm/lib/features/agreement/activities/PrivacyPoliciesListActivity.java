/*
 * Empty, toolbar-less host whose content is a navigation screen. The list screen is set as
 * navigator, and on first creation the screen presenter replaces the content with the privacy
 * policies list screen key. The scope gets the same agreement module as the EULA screen.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import android.os.Bundle;

import app.agreement.navigation.PrivacyPolicyListScreen;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Hosts the list of privacy policies the user has accepted.
 */
public class PrivacyPoliciesListActivity extends BaseActivity {

    PrivacyPolicyListScreen privacyPolicyListScreen;
    ScreenPresenter screenPresenter;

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
        return getModulesProvider().createAgreementModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is set before any screen is requested below.
        setNavigator(privacyPolicyListScreen);
        // This runs only on first creation. After recreation the restored state is left as it is,
        // so the list screen is not put in again.
        if (savedInstanceState == null) {
            screenPresenter.replaceWithScreen(new ScreenData("KEY_PRIVACY_POLICIES_LIST"));
        }
    }
}
