/*
 * Shows the car care layout bound to an injected TravelModeViewModel from the car settings module
 * created for this activity. onCreate registers the view model, binds the content view and sets
 * the view model as the layout's viewModelId variable.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.TravelModeViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Car care settings of the selected vehicle (travel, service and valet modes, alerts), read and saved through the settings API.
 */
public class CarCareActivity extends BaseActivity {

    TravelModeViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, CarCareActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_car_care_settings;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        // DataBindingUtil.bind returns null when the content view is not a data binding layout,
        // and the next line would then fail.
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);

    }
}
