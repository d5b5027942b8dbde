/*
 * Repair flow activity whose navigator and view model are injected into package-private fields.
 * onCreate hands both to the VehicleSelectActivity base and then reads the start Intent. A service
 * id opens the viewer for that request; otherwise an InitState is filled from the request info or
 * the dealer id and passed to the creator.
 */
package com.ralvadex.dm.lib.features.repair;

import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.model.InitState;
import com.ralvadex.dm.lib.features.repair.navigation.RepairNavigator;
import com.ralvadex.dm.lib.features.services.activities.VehicleSelectActivity;

import toothpick.config.Module;

/**
 * Repair request screen. It either shows an existing request or starts a new one, depending on the
 * start Intent.
 */
public class RepairServiceActivity extends VehicleSelectActivity {

    RepairNavigator navigator;

    RepairDetailsViewModel presenter;

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createRepairFlowModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);
        setVehicleViewModel(presenter);

        Intent startIntent = getIntent();
        // An existing service id takes priority over the request-info and dealer-id extras.
        if (startIntent != null && startIntent.hasExtra("KEY_SERVICE_ID")) {
            presenter.initViewer(startIntent.getStringExtra("KEY_SERVICE_ID"));
        } else {
            InitState initState = new InitState();
            // Request info is checked before the dealer id, so when both extras are present the
            // KEY_DEALER_ID extra is ignored.
            if (startIntent != null && startIntent.hasExtra("KEY_REQUEST_INFO")) {
                // The extra must be a DealRequestInfo or the cast throws; with no Intent, or with
                // neither extra, the creator starts from an empty InitState.
                DealRequestInfo requestInfo = (DealRequestInfo) startIntent.getSerializableExtra("KEY_REQUEST_INFO");
                initState.setDealerId(requestInfo.getDealerId());
                initState.setDescription(requestInfo.getRequestDescription());
            } else if (startIntent != null && startIntent.hasExtra("KEY_DEALER_ID")) {
                initState.setDealerId(startIntent.getStringExtra("KEY_DEALER_ID"));
            }
            presenter.initCreator(initState);
        }
    }
}
