/*
 * Toothpick factory that builds VehicleViewModel from dependencies in the root scope.
 * getTargetScope sends creation to the root scope, and hasScopeAnnotation returning true marks the
 * class as scope-bound, so the instance created there is reused. All five constructor arguments
 * are fetched from the root scope, whichever child scope made the request.
 */
package app.activation.error;

import app.guest.data.CarDataSource;
import app.services.presenter.ServicesPresenter;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class VehicleViewModelFactory implements Factory<VehicleViewModel> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public VehicleViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    MainApi carApi = parentScope.getInstance(MainApi.class);
    CarDataSource catalog = parentScope.getInstance(CarDataSource.class);
    UserStore userStore = parentScope.getInstance(UserStore.class);
    ServicesPresenter servicesPresenter = parentScope.getInstance(ServicesPresenter.class);
    ServerConfigSource serverConfigSource = parentScope.getInstance(ServerConfigSource.class);
    return new VehicleViewModel(carApi, catalog, userStore, servicesPresenter, serverConfigSource);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
