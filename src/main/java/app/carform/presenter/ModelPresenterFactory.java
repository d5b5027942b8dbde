/*
 * Builds a ModelPresenter for Toothpick from the VehiclePresenter and VehicleFormViewModel in the
 * given scope, keeping that scope as target and declaring neither a scope nor a singleton
 * annotation.
 */
package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class ModelPresenterFactory
		implements Factory<ModelPresenter>
{
	@Override
	public ModelPresenter createInstance(Scope scope)
	{
		getTargetScope(scope);
		return new ModelPresenter(scope.getInstance(VehiclePresenter.class), scope.getInstance(VehicleFormViewModel.class));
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
