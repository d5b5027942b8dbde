/*
 * A Toothpick factory that builds an EvvoDexPresenter by resolving its twelve dependencies from
 * the given scope and passing them to the constructor in parameter order. It declares no scope or
 * singleton annotation, so each createInstance call yields a new presenter.
 */
package app.evvodex.presenter;

import app.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.location.AuthSession;
import app.agreement.service.AgreementService;
import app.device.settings.SettingsApi;
import app.guest.data.CarDataSource;
import app.evvodex.data.EvvoDexRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;
import toothpick.Scope;

public final class EvvoDexPresenterFactory implements Factory<EvvoDexPresenter> {
  public EvvoDexPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so dependencies are resolved from the caller's scope
    // itself.
    scope = getTargetScope(scope);
    RccApi deviceApi = scope.getInstance(RccApi.class);
    Geocoder geocoder = scope.getInstance(Geocoder.class);
    AuthSession locationSource = scope.getInstance(AuthSession.class);
    CarDataSource vehicleRepository = scope.getInstance(CarDataSource.class);
    EvvoDexRepository callRepository = scope.getInstance(EvvoDexRepository.class);
    ProfileService profileRepository = scope.getInstance(ProfileService.class);
    AgreementService eulaRepository = scope.getInstance(AgreementService.class);
    ServerConfigSource serverConfigRepository = scope.getInstance(ServerConfigSource.class);
    SettingsApi configRepository = scope.getInstance(SettingsApi.class);
    UserStore stateStore = scope.getInstance(UserStore.class);
    AnalyticsTracker analytics = scope.getInstance(AnalyticsTracker.class);
    NscRepository nsc = scope.getInstance(NscRepository.class);
    // Both ServerConfigSource and SettingsApi are passed. The constructor uses the first for the
    // RSA-enabled check and stores the second as its configRepository field.
    return new EvvoDexPresenter(deviceApi, geocoder, locationSource, vehicleRepository, callRepository, profileRepository, eulaRepository, serverConfigRepository, configRepository, stateStore, analytics,nsc);
  }
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
