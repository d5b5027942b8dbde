/*
 * Lets the user connect a vehicle by entering its VIN. newIntent sets the add-only flag and may
 * attach a vehicle. newIntentFromDevice adds device preliminary data and an optional device hash
 * on top of that. onCreate reads each extra with a null or false default, creates
 * VinActivationViewModel, binds it, initializes it and sets dealer mode only when that extra
 * exists. A successful result for request code 2 is forwarded to the caller and closes this
 * screen.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.cars.viewmodel.VinActivationViewModel;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;

public class ConnectCarByVinActivity extends ConnectCarBaseActivity {

    VinActivationViewModel viewModel;

    public static Intent newIntent(Context context, UserVehicle userVehicle, boolean isAddOnly) {
        Intent intent = new Intent(context, ConnectCarByVinActivity.class);
        // The add-only flag is always written, while the vehicle is added only when it is
        // non-null.
        intent.putExtra("is_add_only", isAddOnly);
        if (userVehicle != null) {
            intent.putExtra("user_vehicle", userVehicle);
        }
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_connect_car_by_vin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result from request 2 is passed up unchanged as this activity's own result,
        // and the activity then finishes. super still receives every result.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        UserVehicle userVehicle =
                getIntent() != null && getIntent().hasExtra("user_vehicle")
                        ? (UserVehicle) getIntent().getSerializableExtra("user_vehicle")
                        : null;

        DevicePreliminaryFull devicePreliminaryFull =
                getIntent() != null && getIntent().hasExtra("device_preliminary_info")
                        ? (DevicePreliminaryFull) getIntent().getSerializableExtra("device_preliminary_info")
                        : null;

        String deviceHash =
                getIntent() != null && getIntent().hasExtra("device_hash")
                        ? getIntent().getStringExtra("device_hash")
                        : null;

        // A missing is_add_only extra counts as false.
        boolean isAddOnly = getIntent() != null && getIntent().getBooleanExtra("is_add_only", false);

        viewModel = new VinActivationViewModel(this);

        registerViewModel(viewModel);

        DataBindingUtil.bind(getContentView()).setVariable(BindingIds.viewModelId, viewModel);
        // initialize runs after the binding is attached, with whichever extras were present;
        // absent ones are passed as null.
        viewModel.initialize(userVehicle, devicePreliminaryFull, deviceHash, isAddOnly);
        // setForDealer is called only when the extra exists, so otherwise the view model keeps its
        // own default.
        if ((getIntent() != null) && (intent.hasExtra("add_and_choose"))) {
            viewModel.setForDealer(intent.getBooleanExtra("add_and_choose", false));
        }
    }

    public static Intent newIntentFromDevice(Context context, DevicePreliminaryFull devicePreliminaryFull, UserVehicle userVehicle, String deviceHash) {
        // The device flow always starts with add-only set to false. The preliminary data is always
        // attached, and the hash only when it is non-null.
        Intent intent = newIntent(context, userVehicle, false);
        intent.putExtra("device_preliminary_info", devicePreliminaryFull);
        if (deviceHash != null) {
            intent.putExtra("device_hash", deviceHash);
        }
        return intent;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
