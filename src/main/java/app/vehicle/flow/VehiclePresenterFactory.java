/*
 * Toothpick factory that looks up VehicleFormViewModel and ScreenPresenter in the given scope and
 * passes both to a new VehiclePresenter. With no scope or singleton annotation declared, every
 * call yields a new presenter.
 */
package app.vehicle.flow;

import app.navigation.ScreenPresenter;
import app.vehicle.form.VehicleFormViewModel;
import toothpick.Factory;
import toothpick.Scope;

public final class VehiclePresenterFactory implements Factory<VehiclePresenter> {

  @Override public VehiclePresenter createInstance(Scope scope) {
    getTargetScope(scope);
    VehicleFormViewModel formViewModel = scope.getInstance(VehicleFormViewModel.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);

    return new VehiclePresenter(formViewModel, screenPresenter);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
