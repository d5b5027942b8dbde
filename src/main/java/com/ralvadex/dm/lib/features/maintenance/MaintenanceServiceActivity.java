/*
 * Opens the maintenance booking flow on the vehicle selection activity, handing the injected
 * navigator and presenter to the base class and then starting the presenter either as a viewer of
 * an existing service or as a creator of a new one. Which mode runs depends on the extras in the
 * launching intent.
 */
package com.ralvadex.dm.lib.features.maintenance;

import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.maintenance.navigation.MaintenanceNavigator;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;
import com.ralvadex.dm.lib.features.maintenance.model.InitState;
import com.ralvadex.dm.lib.features.services.activities.VehicleSelectActivity;

import toothpick.config.Module;

public class MaintenanceServiceActivity extends VehicleSelectActivity {

    MaintenanceNavigator navigator;

    MaintenanceDetailsPresenter presenter;

    /**
     * Supplies the maintenance DI module, whose bindings resolve the presenter and navigator.
     */
    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createMaintenanceModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);
        setVehicleViewModel(presenter);

        Intent startIntent = getIntent();
        // A service id takes precedence: when present, the request-info and dealer extras are
        // ignored.
        if (startIntent != null && startIntent.hasExtra("KEY_SERVICE_ID")) {
            String serviceId = startIntent.getStringExtra("KEY_SERVICE_ID");
            presenter.initViewer(serviceId);
        } else {
            InitState initState = new InitState();
            // Request info outranks a bare dealer id; with neither extra, the presenter starts
            // from an empty InitState.
            if (startIntent != null && startIntent.hasExtra("KEY_REQUEST_INFO")) {
                DealRequestInfo dealerInfo = (DealRequestInfo) startIntent.getSerializableExtra("KEY_REQUEST_INFO");
                initState.setDealerId(dealerInfo.getDealerId());
                initState.setDescription(dealerInfo.getRequestDescription());
            } else if (startIntent != null && startIntent.hasExtra("KEY_DEALER_ID")) {
                String dealerId = startIntent.getStringExtra("KEY_DEALER_ID");
                initState.setDealerId(dealerId);
            }
            presenter.initCreator(initState);
        }
    }
}
