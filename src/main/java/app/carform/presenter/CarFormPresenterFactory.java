/*
 * Builds a CarFormPresenter for Toothpick from six dependencies taken from the given scope, passed
 * in constructor order: form view model, navigator, attachments, converter, messenger and
 * resources. The target scope is the given one, and neither a scope nor a singleton annotation is
 * declared.
 */
package app.carform.presenter;

import app.attach.viewmodel.AttachViewModel;
import app.core2.MeasurementConverter;
import app.di.modules.AppResources;
import app.vehicle.form.VehicleFormViewModel;
import app.vehicle.flow.VehiclePresenter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.Factory;
import toothpick.Scope;

public final class CarFormPresenterFactory
		implements Factory<CarFormPresenter>
{
	@Override
	public CarFormPresenter createInstance(Scope scope)
	{
		getTargetScope(scope);
		return new CarFormPresenter(
				scope.getInstance(VehicleFormViewModel.class),
				scope.getInstance(VehiclePresenter.class),
				scope.getInstance(AttachViewModel.class),
				scope.getInstance(MeasurementConverter.class),
				scope.getInstance(UiMessenger.class),
				scope.getInstance(AppResources.class));
	}


	@Override
	public Scope getTargetScope(Scope scope)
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
