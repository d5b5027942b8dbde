/*
 * Subclass of CarFormPresenter that adds nothing. It forwards its six dependencies straight to the
 * base constructor, so all of its behaviour comes from the base class.
 */
package com.prisator.vehicle.presentation.viewmodel;

import app.attach.viewmodel.AttachViewModel;
import app.carform.presenter.CarFormPresenter;
import app.core2.MeasurementConverter;
import app.di.modules.AppResources;
import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

/**
 * This app's vehicle edit form (App.vehicleEditModule rebinds CarFormPresenter to it). The code
 * gives it no behaviour of its own, so it keeps the base form's.
 */
public class HondaVehicleEditViewModel extends CarFormPresenter {

	/**
	 * Parameter names differ from their types: repository is the form view model and navigator is
	 * the vehicle presenter. Only the order passed to super matters.
	 */
	public HondaVehicleEditViewModel(
			VehicleFormViewModel repository,
			VehiclePresenter navigator,
			AttachViewModel attachments,
			MeasurementConverter converter,
			UiMessenger uiResources,
			AppResources stringResolver) {
		super(repository, navigator, attachments, converter, uiResources, stringResolver);
	}
}
