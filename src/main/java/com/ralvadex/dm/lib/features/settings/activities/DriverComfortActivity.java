/*
 * Binds the driver comfort layout to an injected StartBySettingsViewModel from the car settings
 * module. The view model is registered, the content view is bound, and the view model becomes the
 * layout's viewModelId variable.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartBySettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Driver comfort settings: engine start by temperature and related comfort options of the selected vehicle.
 */
public class DriverComfortActivity extends BaseActivity {

    StartBySettingsViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, DriverComfortActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_driver_comfort_settings;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        // bind returns null unless the content view comes from a data binding layout, and
        // setVariable would then throw.
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);

    }
}
