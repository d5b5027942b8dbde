/*
 * Toothpick factory that creates TelematicsAssignedDateViewModel from the scope's ScreenPresenter,
 * HealthViewModel and DeviceStateIntercator. Nothing is field-injected, and each call makes a new
 * instance in the caller's scope, whose constructor subscribes to the repository's period stream
 * at once.
 */
package app.health.check.presenter;

import app.navigation.ScreenPresenter;
import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import toothpick.Factory;
import toothpick.Scope;

public final class TelematicsDeviceFactory implements Factory<TelematicsAssignedDateViewModel> {
  @Override
  public TelematicsAssignedDateViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TelematicsAssignedDateViewModel instance = new TelematicsAssignedDateViewModel(scope.getInstance(ScreenPresenter.class), scope.getInstance(HealthViewModel.class), scope.getInstance(DeviceStateIntercator.class));

    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
