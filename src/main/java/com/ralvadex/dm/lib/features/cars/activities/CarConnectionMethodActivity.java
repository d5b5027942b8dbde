/*
 * Screen where the user picks how to connect a car. onCreate reads an optional vehicle from the
 * intent, hands it to an ActivationMethodViewModel, binds that model to a dialog-style button
 * layout and logs that the screen opened.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.cars.viewmodel.ActivationMethodViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.ButtonsDialogBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class CarConnectionMethodActivity extends BaseActivity {

    ActivationMethodViewModel connectionMethodViewModel;

    /**
     * The intent carries no extras, so a screen opened through it has a null vehicle.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CarConnectionMethodActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_car_connection_methods;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserVehicle userVehicle = null;

        // Without the user_vehicle extra, setVehicle receives null.
        if ((getIntent() != null) && getIntent().hasExtra("user_vehicle")) {
            userVehicle = (UserVehicle) getIntent().getSerializableExtra("user_vehicle");
        }

        connectionMethodViewModel = new ActivationMethodViewModel(this);
        connectionMethodViewModel.setVehicle(userVehicle);
        registerViewModel(connectionMethodViewModel);

        ButtonsDialogBinding binding = (ButtonsDialogBinding) DataBindingUtil.bind(getContentView());
        binding.setViewModel(connectionMethodViewModel);

        analytics.logEvent(ResourceIds.DAF_ActivationMethod_ScreenOpened);
    }
}
