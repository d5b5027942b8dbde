/*
 * Screen for editing a user vehicle: its DI module is built from the vehicle passed in the intent,
 * then onCreate gives the injected navigator to the base activity and, on a fresh start only, asks
 * the presenter to retry saving.
 */
package com.ralvadex.dm.lib.features.vehicle.presentation.activity;

import android.os.Bundle;

import app.vehicle.flow.VehicleEditScreen;
import app.vehicle.flow.VehiclePresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.config.Module;

public class VehicleEditActivity extends BaseActivity {

	/**
	 * Package-private so the injector in this package can assign it; filled by the time
	 * super.onCreate returns.
	 */
	VehicleEditScreen navigator;
	VehiclePresenter presenter;


	@Override
	protected Module createScopeModule() {
		// getSerializableExtra returns null when the EXTRA_VEHICLE extra is absent, so the module
		// then receives a null vehicle.
		UserVehicle vehicle = (UserVehicle) getIntent().getSerializableExtra("EXTRA_VEHICLE");
		return getModulesProvider().vehicleEditModule(this, vehicle);
	}


	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigator(navigator);
		// A restored activity skips this, so a rotation does not trigger a second save attempt.
		if (savedInstanceState == null) {
			presenter.retrySaveVehicle();
		}
	}
	

}
