/*
 * Edit screen for the vehicle's parking zone. onCreate binds the injected ParkingZoneViewModel,
 * gives it the map view and MapFactory, makes it the map's initialization listener and attaches
 * the map fragment. Save starts disabled and then follows the completion stream; save asks the
 * view model to finish drawing, and cancel calls its back method.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ParkingZoneViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.activities.BaseEditActivity;

import toothpick.config.Module;

/**
 * Geofence (parking zone) of the selected vehicle shown on the map. Save is on once a zone is
 * drawn or erased (the view model's completion stream); saving stores it on the device.
 */
public class GeofenceSettingsActivity extends BaseEditActivity {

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
        // The view model draws on the map once it is ready (it then loads the zone and the car)
        BaseMapView mapView = getContentView().findViewById(ViewIds.map);
        // The map and the listener are handed over before attaching, so an initialization callback
        // never reaches a view model that lacks its map.
        viewModel.setMap(mapView, mapHelper);
        mapView.setOnMapInitializedListener(viewModel);
        mapView.attachMapWithOptions(getSupportFragmentManager(), mapHelper);
        // Disabled first, so Save stays off until the completion stream emits; each emitted value
        // then sets the state directly.
        setSaveEnabled(false);
        registerDisposable(viewModel.getCompletionObservable().subscribe(this::setSaveEnabled));

    }

    @Override
    public void save() {
        viewModel.finishDrawing();
    }

    @Override
    public void cancel() {
        viewModel.back();
    }
}
