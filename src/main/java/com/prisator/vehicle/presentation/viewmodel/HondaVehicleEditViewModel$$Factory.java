/*
 * Toothpick factory for the vehicle edit form's view model. createInstance asks the target scope,
 * which is the given scope itself, for the six dependencies in the constructor's order and builds
 * a fresh instance. Both flags return false, so no instance is kept as a singleton and no
 * particular scope is required.
 */
package com.prisator.vehicle.presentation.viewmodel;

import app.attach.viewmodel.AttachViewModel;
import app.core2.MeasurementConverter;
import app.di.modules.AppResources;
import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new HondaVehicleEditViewModel per request with the same arguments as the base form's
 * factory; nothing is cached in a scope.
 */
public final class HondaVehicleEditViewModel$$Factory implements Factory<HondaVehicleEditViewModel> {
	@Override
	public HondaVehicleEditViewModel createInstance(Scope scope) {
		scope = getTargetScope(scope);
		return new HondaVehicleEditViewModel(
				scope.getInstance(VehicleFormViewModel.class),
				scope.getInstance(VehiclePresenter.class),
				scope.getInstance(AttachViewModel.class),
				scope.getInstance(MeasurementConverter.class),
				scope.getInstance(UiMessenger.class),
				scope.getInstance(AppResources.class));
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
