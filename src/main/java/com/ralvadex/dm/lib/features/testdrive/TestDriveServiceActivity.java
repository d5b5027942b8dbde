/*
 * Hosts the test-drive request flow. It installs the injected navigator and presenter, then starts
 * the presenter in one of two ways: as a viewer of an existing service, or as a creator seeded
 * from intent extras. Whenever the presenter reports that the dealer does not match, it shows an
 * alert.
 */
package com.ralvadex.dm.lib.features.testdrive;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;
import com.ralvadex.dm.lib.features.services.activities.EmptyActivity;
import com.ralvadex.dm.lib.features.testdrive.model.InitState;
import com.ralvadex.dm.lib.features.testdrive.navigation.TestDriveFlowScreen;
import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

public class TestDriveServiceActivity extends EmptyActivity {
    TestDriveFlowScreen navigator;
    TestDriveRegistrationPresenter presenter;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().getTestDriveModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigator and presenter are used right after super.onCreate, so both fields must already
        // be injected at that point.
        setNavigator(navigator);
        setViewModel(presenter);
        Intent i = getIntent();
        // A service id takes precedence over every other extra and opens the existing record in
        // viewer mode.
        if (i != null && i.hasExtra("KEY_SERVICE_ID")) {
            presenter.initViewer(i.getStringExtra("KEY_SERVICE_ID"));
        } else {
            InitState state = new InitState();
            // Request info wins over a dealer id, and only the dealer-id branch marks the dealer
            // as preselected. With neither extra, the presenter gets an InitState with nothing set
            // on it. Example: an intent holding both request info and a dealer id seeds brand,
            // dealer and car from the request, with preselected left unset.
            if (i != null && i.hasExtra("KEY_REQUEST_INFO")) {
                DealRequestInfo requestInfo = (DealRequestInfo) i.getSerializableExtra("KEY_REQUEST_INFO");
                state.setBrandId(requestInfo.getRequestBrandId());
                state.setDealerId(requestInfo.getDealerId());
                state.setCatalogVehicleId(requestInfo.getRequestTestDriveCarId());
            } else if (i != null && i.hasExtra("KEY_DEALER_ID")) {
                state.setPreselected(true);
                state.setDealerId(i.getStringExtra("KEY_DEALER_ID"));
            }
            presenter.initCreator(state);
        }
        registerDisposable(presenter.getDealerInvalidSubject().subscribe(this::showDealerMismatchDialog));
    }

    /**
     * The dealer code is formatted into the message string, and each value the presenter's subject
     * emits opens a new dialog.
     */
    private void showDealerMismatchDialog(String dealerNsc) {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(this);
        alertBuilder.setIcon(ContextCompat.getDrawable(this, DrawableIds.ic_country));
        alertBuilder.setIconColor(ContextCompat.getColor(this, ColorResources.light));
        alertBuilder.setBackgroundColor(ContextCompat.getColor(this, ColorResources.dialog_attention));
        alertBuilder.setDescription(getString(ResourceIds.dealer_nsc_and_home_dealer_nsc_not_equals, dealerNsc));
        alertBuilder.setPositiveText(ResourceIds.ok);
        alertBuilder.show();
    }
}
