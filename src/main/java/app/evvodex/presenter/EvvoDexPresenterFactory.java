package app.evvodex.presenter;

import app.commons.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.commons.session.AuthSession;
import app.agreement.service.AgreementService;
import app.device.settings.SettingsApi;
import app.guest.data.CarDataSource;
import app.evvodex.data.EvvoDexRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;
import m.f_2;

/**
 * Pulls each dependency from the scope; the order of constructor arguments must match, for example
 * ServerConfigSource in the eighth slot and SettingsApi in the ninth.
 */
public final class EvvoDexPresenterFactory implements a_2<EvvoDexPresenter> {
  public EvvoDexPresenter createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    RccApi deviceApi = scope.a(RccApi.class);
    Geocoder geocoder = scope.a(Geocoder.class);
    // The session object serves as the location source in the presenter.
    AuthSession locationSource = scope.a(AuthSession.class);
    CarDataSource vehicleRepository = scope.a(CarDataSource.class);
    EvvoDexRepository callRepository = scope.a(EvvoDexRepository.class);
    ProfileService profileRepository = scope.a(ProfileService.class);
    AgreementService eulaRepository = scope.a(AgreementService.class);
    ServerConfigSource serverConfigRepository = scope.a(ServerConfigSource.class);
    SettingsApi configRepository = scope.a(SettingsApi.class);
    UserStore stateStore = scope.a(UserStore.class);
    AnalyticsTracker analytics = scope.a(AnalyticsTracker.class);
    NscRepository nsc = scope.a(NscRepository.class);
    return new EvvoDexPresenter(deviceApi, geocoder, locationSource, vehicleRepository, callRepository, profileRepository, eulaRepository, serverConfigRepository, configRepository, stateStore, analytics,nsc);
  }
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
