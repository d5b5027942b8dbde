package app.activation.error;

import app.guest.data.CarDataSource;
import app.services.presenter.ServicesPresenter;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds VehicleViewModel from dependencies resolved in the scope returned by getTargetScope.
 */
public final class VehicleViewModelFactory implements a_2<VehicleViewModel> {
  @Override public f_2 getTargetScope(f_2 scope) {
    // Instances are created in scope.a() rather than the requesting scope, so all dependencies
    // come from there too.
    return scope.a();
  }

  @Override public VehicleViewModel createInstance(f_2 scope) {
    f_2 parentScope = getTargetScope(scope);
    MainApi carApi = parentScope.a(MainApi.class);
    CarDataSource catalog = parentScope.a(CarDataSource.class);
    UserStore userStore = parentScope.a(UserStore.class);
    ServicesPresenter servicesPresenter = parentScope.a(ServicesPresenter.class);
    ServerConfigSource serverConfigSource = parentScope.a(ServerConfigSource.class);
    return new VehicleViewModel(carApi, catalog, userStore, servicesPresenter, serverConfigSource);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
