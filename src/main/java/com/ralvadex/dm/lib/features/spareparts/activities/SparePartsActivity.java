/*
 * Extends VehicleSelectActivity and gets its Toothpick scope module from the modules provider.
 * onCreate passes the injected navigator and presenter to the base class, then starts the
 * presenter as a viewer or as a creator depending on the intent extras. onCreate reads both fields
 * directly, so SparePartsActivityMembersInjector must fill them before it runs.
 */
package com.ralvadex.dm.lib.features.spareparts.activities;

import android.content.Intent;
import android.os.Bundle;

import app.resources.LayoutIds;
import app.spareparts.nav.SparePartsNavigator;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.services.activities.VehicleSelectActivity;
import com.ralvadex.dm.lib.features.spareparts.model.InitState;

public class SparePartsActivity extends VehicleSelectActivity {
    /**
     * The field is package-private so that the injector in this package can assign it directly.
     */
    SparePartsRequestPresenter presenter;
    SparePartsNavigator navigator;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().getSparePartsModule(this);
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
        setVehicleViewModel(presenter);

        Intent intent = getIntent();

        // An existing request is opened for viewing, otherwise a new one is created
        if (intent != null && intent.hasExtra("KEY_SERVICE_ID"))
            presenter.initViewer(intent.getStringExtra("KEY_SERVICE_ID"));
        else {
            InitState initState = new InitState();

            // A request info extra takes precedence over a plain dealer id. When neither extra is
            // present, the creator starts from an empty InitState.
            if (intent != null && intent.hasExtra("KEY_REQUEST_INFO")) {
                // The cast needs the extra to be a DealRequestInfo; any other serializable value
                // throws ClassCastException here.
                DealRequestInfo requestInfo = (DealRequestInfo) intent.getSerializableExtra("KEY_REQUEST_INFO");
                initState.setDealerId(requestInfo.getDealerId());
                initState.setDescription(requestInfo.getRequestDescription());
            } else if (intent != null && intent.hasExtra("KEY_DEALER_ID"))
                initState.setDealerId(intent.getStringExtra("KEY_DEALER_ID"));

            presenter.initCreator(initState);
        }
    }

}
