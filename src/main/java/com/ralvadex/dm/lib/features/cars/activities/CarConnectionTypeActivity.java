/*
 * Screen for choosing a connection type: it registers the WithoutTelematicsViewModel held in its
 * field, binds it to an action-button layout and logs that the screen opened.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.cars.viewmodel.WithoutTelematicsViewModel;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.ActionButtonsBinding;

public class CarConnectionTypeActivity extends PlainActivity {

    WithoutTelematicsViewModel connectionTypeViewModel;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_car_connection_type;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is not created in this class. The field must already be set when onCreate
        // runs, because both registration and binding use it.
        registerViewModel(connectionTypeViewModel);

        ActionButtonsBinding binding = (ActionButtonsBinding) DataBindingUtil.bind(getContentView());
        binding.setViewModel(connectionTypeViewModel);

        analytics.logEvent(ResourceIds.DAF_ActivationType_ScreenOpened);
    }
}
