/*
 * Screen shown after a request is sent. It sets its layout, hands the injected EvvoDexFlow to the
 * base activity as navigator, and leaves through the router when the OK button is tapped.
 */
package com.ralvadex.dm.lib.features.evvodex.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

public class RequestSentActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_rsa_request_sent);
        setNavigator(navigator);
        findViewById(ViewIds.btn_ok).setOnClickListener(view -> {
            getActivityRouter().exit();
        });
    }

    @Override
    protected Module createScopeModule() {
        // Uses the same module factory as EvvoDexActivity, with this activity as the argument.
        return getModulesProvider().createEvvoDexModule(this);
    }

    EvvoDexFlow navigator;

}
