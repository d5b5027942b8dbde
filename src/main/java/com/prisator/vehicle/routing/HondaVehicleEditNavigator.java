/*
 * Navigator for the vehicle edit form. It passes the form view model and the screen presenter on
 * to VehiclePresenter unchanged.
 */
package com.prisator.vehicle.routing;

import app.navigation.ScreenPresenter;
import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

/**
 * This app's navigator of the vehicle edit form. The code gives it no steps of its own, so it
 * keeps the base navigator's.
 */
public class HondaVehicleEditNavigator extends VehiclePresenter {

	public HondaVehicleEditNavigator(VehicleFormViewModel formViewModel, ScreenPresenter flow) {
		super(formViewModel, flow);
	}
}
