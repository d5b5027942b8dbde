/*
 * Screen without a toolbar that creates its own ProfileStateViewModel, registers it with the base
 * activity and binds it as the model of a two-button layout.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.cars.viewmodel.ProfileStateViewModel;
import app.resources.LayoutIds;
import app.ui.binding.ButtonPairBinding;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class CarActivationTryAgainActivity extends BaseActivity {

    ProfileStateViewModel tryAgainViewModel;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_car_activation_try_again;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tryAgainViewModel = new ProfileStateViewModel(this);
        registerViewModel(tryAgainViewModel);

        ((ButtonPairBinding) DataBindingUtil.bind(getContentView())).setModel(tryAgainViewModel);
    }

}
