/*
 * Toothpick factory that resolves the form view model and the screen presenter from the scope it
 * is given and builds a new edit navigator on every call. With both annotation flags false,
 * nothing is cached and any scope may create it.
 */
package com.prisator.vehicle.routing;

import app.navigation.ScreenPresenter;
import app.vehicle.form.VehicleFormViewModel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new HondaVehicleEditNavigator per request from the form and the screen router.
 */
public final class HondaVehicleEditNavigator$$Factory implements Factory<HondaVehicleEditNavigator> {
	@Override
	public HondaVehicleEditNavigator createInstance(Scope scope) {
		scope = getTargetScope(scope);
		return new HondaVehicleEditNavigator(
				scope.getInstance(VehicleFormViewModel.class),
				scope.getInstance(ScreenPresenter.class));
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
