/*
 * Screen that runs device activation for a vehicle. It reads the device number, vehicle and
 * activation status from the launching intent, builds a DeviceActivationViewModel from them, binds
 * it to the layout and starts it with init. It also listens to the shared activation conflict lock
 * and closes itself with a result whenever the lock emits.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.activation.error.ActivationConflictManager;
import app.cars.viewmodel.DeviceActivationViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.ActivationStatus;
import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

public class ActivateDeviceActivity extends BaseActivity {

    private String deviceNumber;
    private UserVehicle userVehicle;
    private ActivationStatus activationStatus;

    DeviceStateIntercator deviceState;

    DeviceActivationViewModel activationViewModel;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_registration_device_continue;
    }

    @Override
    public void onBackPressed() {
        activationViewModel.finishActivity();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if device and car is available
        if (getIntent() != null && getIntent().hasExtra("device_number") && getIntent().hasExtra("user_vehicle") && getIntent().hasExtra("activation_status")) {
            this.deviceNumber = getIntent().getStringExtra("device_number");
            this.userVehicle = (UserVehicle) getIntent().getSerializableExtra("user_vehicle");
            this.activationStatus = (ActivationStatus) getIntent().getSerializableExtra("activation_status");
        } else {
            finish();
        }

        activationViewModel = new DeviceActivationViewModel(this, deviceNumber, userVehicle, activationStatus, deviceState);
        registerViewModel(activationViewModel);

        // init is called only after the layout is bound to the view model.
        DataBindingUtil.bind(getContentView()).setVariable(BindingIds.viewModelId, activationViewModel);

        activationViewModel.init();

        // Subscribe to activation conflict updates
        registerDisposable(ActivationConflictManager.getInstance().getLockObservable().subscribe(conflictError -> {
            // Conflict could be resolved
            if (ActivationConflictManager.getInstance().isUnlocked()) {
                // An unlocked state ends this screen with RESULT_OK. Otherwise RESULT_CANCELED is
                // set and finishActivity(1) finishes a child activity that this one started with
                // request code 1. Errors from the lock stream are ignored.
                setResult(RESULT_OK);
                finish();
            } else {
                setResult(RESULT_CANCELED);
                finishActivity(1);
            }
        }, throwable -> {
        }));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
