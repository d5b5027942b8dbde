/*
 * Screen that hosts insurance service details, sending its work to an injected presenter and
 * navigator. onCreate first gives the navigator to the base activity. It then either opens one
 * service by id from the intent, or loads the screen from an initial state that may carry a dealer
 * id. Back presses go to the presenter, and onDestroy detaches the presenter's car listener. The
 * injected fields must be set before onCreate runs, since it reads them.
 */
package com.ralvadex.dm.lib.features.insurance.activities;

import android.content.Intent;
import android.os.Bundle;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.screens.InsuranceNavigator;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.insurance.model.InitState;
import com.ralvadex.dm.lib.features.services.activities.EmptyActivity;

import toothpick.config.Module;

public class InsuranceServiceActivity extends EmptyActivity {
    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling runs here only if the presenter
        // triggers it.
        _presenter.handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any presenter call, so navigation the presenter starts has a navigator.
        setNavigator(_navigator24);
        Intent intent = getIntent();
        // With no intent nothing is opened or loaded.
        if (intent != null) {
            if (intent.hasExtra("KEY_SERVICE_ID")) {
                String serviceID = intent.getStringExtra("KEY_SERVICE_ID");
                _presenter.openServiceView(serviceID);
            } else {
                InitState initState = new InitState();
                // A DealRequestInfo extra takes precedence over a plain dealer id; with neither,
                // the state keeps no dealer id. The request info extra must hold a
                // DealRequestInfo, or the cast throws.
                if (intent.hasExtra("KEY_REQUEST_INFO")) {
                    initState.setDealerId(((DealRequestInfo)intent.getSerializableExtra("KEY_REQUEST_INFO")).getDealerId());
                } else if (intent.hasExtra("KEY_DEALER_ID")) {
                    initState.setDealerId(intent.getStringExtra("KEY_DEALER_ID"));
                }

                // The subscription is given to registerDisposable rather than kept here.
                registerDisposable(_presenter.load(initState).subscribe());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after the base onDestroy.
        _presenter.unregisterCarListener();
    }

    @Override
    protected Module createScopeModule() {
        // Supplies the module for this screen's injection scope.
        return getModulesProvider().insuranceServiceModule(this);
    }

    /**
     * Left package-private so the member injector in this package can assign them directly.
     */
    InsuranceNavigator _navigator24;

    InsuranceDetailsPresenter _presenter;

    InsurancePresenter _interactor24;
}
