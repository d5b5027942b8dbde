package app.evvodex.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;

import app.resources.ResourceIds;
import app.commons.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.commons.session.AuthSession;
import app.core2.AppPreferences;
import app.text.util.AppUtils;
import app.agreement.service.AgreementService;
import app.device.settings.SettingsApi;
import app.guest.data.CarDataSource;
import app.evvodex.data.EvvoDexRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.model.Membership;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.evvodex.models.BCall;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDexState;
import com.ralvadex.dm.lib.features.evvodex.models.RsaStateLogic;
import com.ralvadex.dm.lib.features.evvodex.models.VehicleInfoStructure;

import e.a.f0.b_2;
import e.a.f0.d_2;
import e.a.m_2;
import e.a.t;
import e.a.u;
import e.a.x.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.q;

/**
 * Holds road assist state in subjects that each keep their latest value; getters read those values
 * directly, so they see nothing until something is emitted.
 */
public class EvvoDexPresenter {

  private c.g.a.b_2 locationProvider;
  private final ProfileService profileRepository;
  private final RccApi deviceApi;
  private final Geocoder geocoder;
  private final AuthSession locationSource;
  private final CarDataSource vehicleRepository;
  private final AgreementService eulaRepository;
  private final SettingsApi configRepository;
  private final AnalyticsTracker analytics;
  private final EvvoDexRepository callRepository;
  /**
   * Every stream started here is added to this list so disposeSubscriptions can end it.
   */
  private List<c_2> subscriptions = new ArrayList<>();
  private final d_2<Throwable> errorSubject = b_2.o();
  private final e.a.f0.a_2<DataState> eventSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> vehicleConnectedSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> hasVehiclesSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> locationEnabledSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> untrackedSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> membershipInvalidSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> proofExpiredSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> connectingSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> guestSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Boolean> rsaEnabledSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<Integer> messageResIdSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<String> addressSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<q> proofExpirySubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<LatLng> latLngSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<DeviceLocation> deviceLocationSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<EvvoDexState> evvoDexStateSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<UserVehicle> vehicleSubject = e.a.f0.a_2.p();
  private final e.a.f0.a_2<List<EvvoDex>> roadAssistsSubject = e.a.f0.a_2.p();

  @SuppressLint("CheckResult")
  public EvvoDexPresenter(RccApi deviceApi, Geocoder geocoder,
                             AuthSession locationSource, CarDataSource vehicleRepository, EvvoDexRepository callRepository, ProfileService profileRepository, AgreementService eulaRepository, ServerConfigSource configRepository,
                             SettingsApi settingsApi, UserStore stateStore, AnalyticsTracker analytics, NscRepository nscRepository){
    this.deviceApi = deviceApi;
    this.geocoder = geocoder;
    this.locationSource = locationSource;
    this.vehicleRepository = vehicleRepository;
    this.callRepository = callRepository;
    this.profileRepository = profileRepository;
    this.eulaRepository = eulaRepository;
    this.configRepository = settingsApi;
    this.analytics = analytics;
    // The combined state emits only after all eight flags have a value, and a 50 ms debounce
    // collapses bursts of updates into one.
    subscriptions.add(m_2.a(vehicleConnectedSubject, hasVehiclesSubject, locationEnabledSubject,
            untrackedSubject, membershipInvalidSubject, proofExpiredSubject, connectingSubject, guestSubject, RsaStateCombiner.INSTANCE)
            .g(RsaStateLogic::getState)
            .a(50L, TimeUnit.MILLISECONDS)
            .b(e.a.e0.b_2.b())
            .a(e.a.e0.b_2.b())
            .a(evvoDexStateSubject::b, (Throwable t) -> l.a.a_2.a(t)));
    // A failed device request falls back to an empty DeviceInformation, so onVehicleInfo still
    // runs, with null state treated as untracked and connecting.
    subscriptions.add(m_2.a(locationEnabledSubject, vehicleSubject, VehicleInfoStructure::new)
            .c(structure -> deviceApi.deviceInformation(structure.getVehicle().getDeviceNumber())
                    .d(new DeviceInformation())
                    .g(structure::setDeviceInformation)).b(e.a.e0.b_2.b())
            .a(e.a.w.c.a_2.a())
            .a(this::onVehicleInfo, (Throwable t) -> l.a.a_2.a(t)));
    // RSA is offered only to telematics users of a tracked vehicle outside the excluded NSC
    subscriptions.add(m_2.a(
            configRepository.loadServerConfig().g(),
            untrackedSubject,
            nscRepository.getSelectedNsc().d(nsc -> !nsc.getId().equals("21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc")).g(),
            (config, untracked, nsc) -> {
              // All four conditions are required; if the stream fails, false is emitted before it
              // ends.
              return !untracked
                      && config.rsaProviderEnabled
                      && (stateStore.getUserState() == UserStore.UserState.TELEMATICS_ONLY ||
                      stateStore.getUserState() == UserStore.UserState.TELEMATICS_RCC) && nsc;
            })
            .d(false)
            .a(rsaEnabledSubject::b, error -> l.a.a_2.a(error)));

  }

  /**
   * Needs a vehicle already set by loadAll, otherwise the read of the current vehicle has nothing
   * to use.
   */
  public void pollDeviceInformation() {
    // Repeat the request every 10 seconds until the device is no longer connecting
    subscriptions.add(deviceApi.deviceInformation(vehicleSubject.o().getDeviceNumber())
            .i(completions -> completions.b(10L, TimeUnit.SECONDS))
            .b(deviceInformation -> deviceInformation.getState().getMovingState() != DeviceState.MovingState.ConnectingWithDevice)
            .b(e.a.e0.b_2.b())
            .a(e.a.w.c.a_2.a())
            .a(deviceInformation -> {
              untrackedSubject.b(deviceInformation.getState().getMovingState() == DeviceState.MovingState.Untracked);
              connectingSubject.b(deviceInformation.getState().getMovingState() == DeviceState.MovingState.ConnectingWithDevice);
              // Re-emits a copy of the list so observers redraw with the new flags.
              copyRoadAssists();
            }, error -> {
              l.a.a_2.a(error);
              if (error instanceof ProofOfOwnershipExpiredException) {
                // The expired-proof error clears the flag rather than setting it.
                proofExpiredSubject.b(false);
              }
            }));
  }

  /**
   * Disposes every stored stream but leaves the list untouched, so disposed items stay in it.
   */
  public void disposeSubscriptions() {
    if (!subscriptions.isEmpty()) {
      for (c_2 subscription : getSubscriptionsArray()) {
        subscription.b();
      }
    }
  }

  public void onStop() {
  }
  public void onStart() {
  }


  /**
   * Polling starts only after notifications are turned on successfully.
   */
  public c_2 loadServerConfig() {
    return configRepository.setNotifications(true)
            .a(e.a.w.c.a_2.a())
            .a(this::pollDeviceInformation, l.a.a_2::a);
  }

  public m_2<String> getAddressObservable() {
    return addressSubject;
  }

  public boolean isConnecting() {
    // Unset flags read as false.
    return connectingSubject.o() == null ? false : connectingSubject.o();
  }
  protected LatLng getCurrentLatLng() {
    // Uses the device position while connected and the phone position otherwise; either must have
    // been emitted or this fails.
    return vehicleConnectedSubject.o() ? deviceLocationSubject.o().getLatLng() : latLngSubject.o();
  }

  public m_2<DataState> getEventObservable() {
    return eventSubject;
  }

  public m_2<DeviceLocation> getDeviceLocationObservable(){return deviceLocationSubject;}

  public c_2[] getSubscriptionsArray() {
    return subscriptions.toArray(new c_2[0]);
  }
  public m_2<Throwable> getErrorObservable() {
    return errorSubject;
  }

  public m_2<Integer> getMessageResIdObservable() {
    return messageResIdSubject;
  }

  public boolean isMembershipInvalid() {
    return membershipInvalidSubject.o() == null ? false : membershipInvalidSubject.o();
  }

  public boolean isProofExpired() {
    return proofExpiredSubject.o() == null ? false : proofExpiredSubject.o();
  }

  public m_2<List<EvvoDex>> getRoadAssistsObservable() {
    return roadAssistsSubject;
  }

  public q getProofExpiry2(){
    return proofExpirySubject.o();
  }
  public m_2<q> getProofExpiryObservable(){return proofExpirySubject;}

  public m_2<Boolean> getRsaEnabledObservable(){return rsaEnabledSubject;}

  public m_2<EvvoDexState> getEvvoDexStateObservable(){return evvoDexStateSubject;}

  public boolean isUntracked(){return untrackedSubject.o() == null ? false : untrackedSubject.o();}

  public m_2<LatLng> getLatLngObservable(){return latLngSubject;}

  public UserVehicle getVehicle(){
    return vehicleSubject.o();
  }

  public t<BCall> requestBCall(){
    analytics.logEvent(ResourceIds.RSA_Main_RequestButtonPushed);
    return callRepository.bCall();
  }

  public void dismissProofExpired(){
    proofExpiredSubject.b(false);
  }

  /**
   * Needs a list already set by loadAll; copying makes a new instance so observers see a change.
   */
  protected void copyRoadAssists(){roadAssistsSubject.b(new ArrayList<>(roadAssistsSubject.o()));}

  public t<EulaInfo> loadEula() {
    return profileRepository.getUser().c().a((user) -> eulaRepository.getEulaInfo(user.getActualEulaId()));
  }

  protected void loadDeviceLocation(String deviceNumber) {
    subscriptions.add(deviceApi.deviceLocation(deviceNumber)
            .b(e.a.e0.b_2.b())
            .a(e.a.w.c.a_2.a())
            .a(this::onDeviceLocation, (Throwable error) -> l.a.a_2.a(error)));
  }

  protected t<Boolean> isLocationEnabled(Context context) {
    return new t<Boolean>() {
      @Override
      protected void b(u<? super Boolean> observer) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        boolean isNetworkEnabled = false;
        if (locationManager != null) {
          isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
          isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Reports enabled only when both GPS and network providers are on; with no LocationManager
        // it reports false.
        observer.onSuccess(isGpsEnabled && isNetworkEnabled);
      }
    };
  }
  /**
   * The provider is created before loading so onVehicleInfo can use it for phone location later.
   */
  public e.a.b_2 loadAll(Activity activity) {
    locationProvider = new c.g.a.b_2(activity);
    return t.a(loadVehicle(activity),
            callRepository.getRoadAssists(),
            isLocationEnabled(activity), (vehicle, roadAssists, isLocEnabled) -> {
              roadAssistsSubject.b(roadAssists);
              vehicleSubject.b(vehicle);
              // The has-vehicles flag is derived from whether any road assist entries were
              // returned, not from the vehicle list.
              hasVehiclesSubject.b(!roadAssists.isEmpty());
              locationEnabledSubject.b(isLocEnabled);
              eventSubject.b(DataState.LOADED);
              return true;
            })
            .b(disposable -> {
              // LOADING is emitted on subscribe, before any source answers.
              eventSubject.b(DataState.LOADING);
            })
            .a(e.a.w.c.a_2.a())
            .b(e.a.e0.b_2.b()).d();
  }

  protected m_2<String> getVehicleId(Context context){
    String vehicleId = AppPreferences.getCurrentVehicleId(context);
    // A missing stored id becomes an empty string, which matches no vehicle.
    return m_2.f(vehicleId == null ? "" : vehicleId);
  }

  public void callEvvoDex(Context context, EvvoDex evvoDex) {
    analytics.logEvent(ResourceIds.RSA_Main_CallButtonPushed);
    AppUtils.dialPhone(context, evvoDex.value, null);
  }

  public void copyToClipboard(ClipboardManager clipboard, String title) {
    if (clipboard != null) {
      LatLng latLng = getCurrentLatLng();
      clipboard.setPrimaryClip(ClipData.newPlainText("", new StringBuilder(title)
              .append("\n")
              .append(addressSubject.o())
              .append("\n\n")
              .append(AppUtils.buildMapsUrl(latLng.latitude, latLng.longitude))
              .toString()));
    }
  }

  protected void loadLocation(c.g.a.b_2 locationProvider) {
    // Takes only the first location fix.
    subscriptions.add(locationSource.observeLocation(locationProvider).d(1L)
            .a(e.a.e0.b_2.b())
            .a(this::onGenericLocation, error -> l.a.a_2.a(error)));
  }

  protected void onGenericLocation(GenericLocation location) {
    latLngSubject.b(location.getLatLng());
    messageResIdSubject.b(ResourceIds.evvodex_your_location);
    lookupAddress(location.getLatLng());
  }

  protected void onDeviceLocation(DeviceLocation location) {
    deviceLocationSubject.b(location);
    messageResIdSubject.b(ResourceIds.car_location);
    lookupAddress(location.getLatLng());
  }

  protected void lookupAddress(LatLng latLng) {
    subscriptions.add(geocoder.address(latLng)
            .a(this::onAddress, error -> l.a.a_2.a(error)));
  }

  protected void onAddress(String address) {
    addressSubject.b(address);
  }

  protected void onVehicleInfo(VehicleInfoStructure vehicleInfo) {
    boolean connected = vehicleInfo.getVehicle().isConnected();
    DeviceState deviceState = vehicleInfo.getDeviceInformation().getState();
    // A missing device state counts as both untracked and connecting.
    untrackedSubject.b(deviceState == null || deviceState.getMovingState() == DeviceState.MovingState.Untracked);
    connectingSubject.b(deviceState == null || deviceState.getMovingState() == DeviceState.MovingState.ConnectingWithDevice);
    // A missing access type is treated as guest.
    guestSubject.b(vehicleInfo.getVehicle().getAccessType() == null ||
            vehicleInfo.getVehicle().getAccessType() == UserVehicle.AccessType.GUEST);
    vehicleConnectedSubject.b(connected);
    // With no expiry on the vehicle, today plus one is used.
    proofExpirySubject.b(vehicleInfo.getVehicle().getProofExpiry() == null ? q.p().f(1L) : vehicleInfo.getVehicle().getProofExpiry());
    Membership membership = vehicleInfo.getVehicle().getMembership();
    // A null membership is not treated as invalid.
    membershipInvalidSubject.b(membership != null && (membership.getState() == MembershipState.ABSENT || membership.getState() == MembershipState.EXPIRED));
    proofExpiredSubject.b(vehicleInfo.getVehicle().getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired);
    // A connected vehicle uses the device location; otherwise the phone location is used only when
    // location is enabled.
    if (connected) {
      loadDeviceLocation(vehicleInfo.getVehicle().getDeviceNumber());
    } else if (vehicleInfo.isLocationEnabled()) {
      loadLocation(locationProvider);
    }
  }

  protected t<UserVehicle> loadVehicle(Context context) {
    // Picks the vehicle whose id matches the stored one; with no match or no emission it returns
    // UserVehicle.NULL.
    return m_2.b(getVehicleId(context), vehicleRepository.getUserVehicles(), (vehicleId, vehicles) -> {
      for (UserVehicle vehicle : vehicles) {
        if (vehicleId.equals(vehicle.getId())) {
          return vehicle;
        }
      }
      return UserVehicle.NULL;
    }).d(UserVehicle.NULL).c().a(e.a.e0.b_2.b());
  }

}
