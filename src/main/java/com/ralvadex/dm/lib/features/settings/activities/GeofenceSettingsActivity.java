package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ParkingZoneViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Geofence (parking zone) of the selected vehicle shown on the map.
 */
public class GeofenceSettingsActivity extends BaseActivity {

    ParkingZoneViewModel viewModel;
    MapFactory mapHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, GeofenceSettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_geofence_settings;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);

    }
}
