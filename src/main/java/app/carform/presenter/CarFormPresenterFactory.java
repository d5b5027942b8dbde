package app.carform.presenter;

import app.attach.viewmodel.AttachViewModel;
import app.core2.MeasurementConverter;
import app.di.modules.AppResources;
import app.vehicle.form.VehicleFormViewModel;
import app.vehicle.flow.VehiclePresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.a_2;
import m.f_2;

/**
 * Builds a new CarFormPresenter per request; nothing is cached in a scope.
 */
public final class CarFormPresenterFactory
		implements a_2<CarFormPresenter>
{
	@Override
	public CarFormPresenter createInstance(f_2 scope)
	{
		getTargetScope(scope);
		// Argument order must match the constructor: form model, navigator, attachments,
		// converter, messenger, resources.
		return new CarFormPresenter(
				scope.a(VehicleFormViewModel.class),
				scope.a(VehiclePresenter.class),
				scope.a(AttachViewModel.class),
				scope.a(MeasurementConverter.class),
				scope.a(UiMessenger.class),
				scope.a(AppResources.class));
	}


	@Override
	public f_2 getTargetScope(f_2 scope)
	{
		return scope;
	}
	@Override
	public boolean hasScopeAnnotation()
	{
		return false;
	}
	@Override
	public boolean hasProvidesSingletonInScopeAnnotation()
	{
		return false;
	}
}
