package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import m.a_2;
import m.f_2;

/**
 * Builds a new BrandPresenter per request; no scope annotation, so no instance is shared.
 */
public final class BrandPresenterFactory
		implements a_2<BrandPresenter>
{
	@Override
	public BrandPresenter createInstance(f_2 scope)
	{
		getTargetScope(scope);
		// Argument order follows the constructor: navigator first, then the form model.
		return new BrandPresenter(scope.a(VehiclePresenter.class), scope.a(VehicleFormViewModel.class));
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
