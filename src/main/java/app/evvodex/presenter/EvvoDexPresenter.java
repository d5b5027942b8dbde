/*
 * Drives a roadside-assistance screen by keeping all of its state in RxJava subjects that views
 * subscribe to. loadAll fetches the selected vehicle, the road-assist list and the location
 * setting. The constructor's pipelines react to those values by requesting device information,
 * which onVehicleInfo splits into boolean flags and a device or phone position whose address is
 * then geocoded. Eight of the flags are combined into one debounced EvvoDexState, and a separate
 * pipeline decides whether RSA is offered at all. Each internal stream's Disposable goes into a
 * shared list that disposeSubscriptions tears down.
 */
package app.evvodex.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.geo.Geocoder;
import app.location.AuthSession;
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

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

public class EvvoDexPresenter {

  /**
   * Created in loadAll from the activity and later handed to loadLocation, so the phone position
   * can be requested only after loadAll has run.
   */
  private com.tbruyelle.rxpermissions2.RxPermissions locationProvider;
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
   * Collects the Disposables of the internal streams; entries are only ever added, and
   * disposeSubscriptions disposes them without clearing the list.
   */
  private List<Disposable> subscriptions = new ArrayList<>();
  private final Subject<Throwable> errorSubject = PublishSubject.create();
  /**
   * Behavior subjects replay their latest value to each new subscriber, so a view that attaches
   * late still sees the current state. Their getValue() is null until the first emission, which
   * the boolean accessors below report as false.
   */
  private final io.reactivex.subjects.BehaviorSubject<DataState> eventSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> vehicleConnectedSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> hasVehiclesSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> locationEnabledSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> untrackedSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> membershipInvalidSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> proofExpiredSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> connectingSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> guestSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Boolean> rsaEnabledSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<Integer> messageResIdSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<String> addressSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<ZonedDateTime> proofExpirySubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<LatLng> latLngSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<DeviceLocation> deviceLocationSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<EvvoDexState> evvoDexStateSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<UserVehicle> vehicleSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.subjects.BehaviorSubject<List<EvvoDex>> roadAssistsSubject = io.reactivex.subjects.BehaviorSubject.create();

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
    // The SettingsApi argument fills the configRepository field; the ServerConfigSource parameter
    // is read only by the constructor's RSA pipeline below.
    this.configRepository = settingsApi;
    this.analytics = analytics;
    // combineLatest emits nothing until all eight flag subjects hold a value, then recomputes on
    // every change. The 50 ms debounce collapses the burst of flag updates that onVehicleInfo
    // makes back to back into a single EvvoDexState. The argument order here must match the
    // parameter order of RsaStateCombiner and RsaStateLogic.
    subscriptions.add(Observable.combineLatest(vehicleConnectedSubject, hasVehiclesSubject, locationEnabledSubject,
            untrackedSubject, membershipInvalidSubject, proofExpiredSubject, connectingSubject, guestSubject, RsaStateCombiner.INSTANCE)
            .map(RsaStateLogic::getState)
            .debounce(50L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(evvoDexStateSubject::onNext, (Throwable t) -> timber.log.Timber.d(t)));
    // Fires once both the location setting and the vehicle are known, which loadAll sets, and
    // again whenever either changes. A failed device-information request is replaced by a
    // DeviceInformation from its no-argument constructor, so onVehicleInfo still runs. Because
    // this uses flatMap, overlapping requests each deliver their own result.
    subscriptions.add(Observable.combineLatest(locationEnabledSubject, vehicleSubject, VehicleInfoStructure::new)
            .flatMap(structure -> deviceApi.deviceInformation(structure.getVehicle().getDeviceNumber())
                    .onErrorReturnItem(new DeviceInformation())
                    .map(structure::setDeviceInformation)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onVehicleInfo, (Throwable t) -> timber.log.Timber.d(t)));
    // RSA is offered only to telematics users of a tracked vehicle outside the excluded NSC
    subscriptions.add(Observable.combineLatest(
            configRepository.loadServerConfig().toObservable(),
            untrackedSubject,
            nscRepository.getSelectedNsc().map(nsc -> !nsc.getId().equals("21b0e4af-9fc5-4173-bd0f-f2eaf21ef6bc")).toObservable(),
            (config, untracked, nsc) -> {
              // Waits for the server config, the untracked flag and the selected NSC, and reads
              // the user state from the store each time a combination is computed. Any error in
              // these streams emits false and ends the pipeline.
              return !untracked
                      && config.rsaProviderEnabled
                      && (stateStore.getUserState() == UserStore.UserState.TELEMATICS_ONLY ||
                      stateStore.getUserState() == UserStore.UserState.TELEMATICS_RCC) && nsc;
            })
            .onErrorReturnItem(false)
            .subscribe(rsaEnabledSubject::onNext, error -> timber.log.Timber.d(error)));

  }

  /**
   * Needs a vehicle in vehicleSubject, which loadAll sets. takeUntil passes through the first
   * result that is no longer ConnectingWithDevice and then stops. That final state therefore still
   * reaches the subscriber and clears the connecting flag.
   */
  public void pollDeviceInformation() {
    // Repeat the request every 10 seconds until the device is no longer connecting
    subscriptions.add(deviceApi.deviceInformation(vehicleSubject.getValue().getDeviceNumber())
            .repeatWhen(completions -> completions.delay(10L, TimeUnit.SECONDS))
            .takeUntil(deviceInformation -> deviceInformation.getState().getMovingState() != DeviceState.MovingState.ConnectingWithDevice)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(deviceInformation -> {
              // Updating these two flags feeds the combined-state pipeline, which then recomputes
              // EvvoDexState.
              untrackedSubject.onNext(deviceInformation.getState().getMovingState() == DeviceState.MovingState.Untracked);
              connectingSubject.onNext(deviceInformation.getState().getMovingState() == DeviceState.MovingState.ConnectingWithDevice);
              // Sends road-assist subscribers the list again as a fresh copy on every poll result.
              copyRoadAssists();
            }, error -> {
              timber.log.Timber.d(error);
              // Other errors are only logged. In either case polling stops, because repeatWhen
              // resubscribes only after completion, not after an error.
              if (error instanceof ProofOfOwnershipExpiredException) {
                // The expired-proof error sets the flag.
                proofExpiredSubject.onNext(true);
              }
            }));
  }

  /**
   * Iterates a snapshot array from getSubscriptionsArray. The list keeps its entries, so a later
   * call disposes the same Disposables again.
   */
  public void disposeSubscriptions() {
    if (!subscriptions.isEmpty()) {
      for (Disposable subscription : getSubscriptionsArray()) {
        subscription.dispose();
      }
    }
  }

  /**
   * Lifecycle hooks with no behavior; the presenter's streams end only through
   * disposeSubscriptions.
   */
  public void onStop() {
  }
  public void onStart() {
  }


  /**
   * Turns notifications on through the SettingsApi and, when that call completes, starts
   * pollDeviceInformation on the main thread. The returned Disposable is not added to the shared
   * list, so the caller must dispose it.
   */
  public Disposable loadServerConfig() {
    return configRepository.setNotifications(true)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::pollDeviceInformation, timber.log.Timber::d);
  }

  public Observable<String> getAddressObservable() {
    return addressSubject;
  }

  public boolean isConnecting() {
    return connectingSubject.getValue() == null ? false : connectingSubject.getValue();
  }
  protected LatLng getCurrentLatLng() {
    // Uses the device position while connected and the phone position otherwise; returns null until
    // that position has been emitted.
    DeviceLocation deviceLocation = deviceLocationSubject.getValue();
    return vehicleConnectedSubject.getValue() ? (deviceLocation == null ? null : deviceLocation.getLatLng()) : latLngSubject.getValue();
  }

  public Observable<DataState> getEventObservable() {
    return eventSubject;
  }

  public Observable<DeviceLocation> getDeviceLocationObservable(){return deviceLocationSubject;}

  /**
   * Returns a copy, so changes to the array don't affect the live list that the streams keep
   * adding to.
   */
  public Disposable[] getSubscriptionsArray() {
    return subscriptions.toArray(new Disposable[0]);
  }
  public Observable<Throwable> getErrorObservable() {
    return errorSubject;
  }

  public Observable<Integer> getMessageResIdObservable() {
    return messageResIdSubject;
  }

  public boolean isMembershipInvalid() {
    return membershipInvalidSubject.getValue() == null ? false : membershipInvalidSubject.getValue();
  }

  public boolean isProofExpired() {
    return proofExpiredSubject.getValue() == null ? false : proofExpiredSubject.getValue();
  }

  public Observable<List<EvvoDex>> getRoadAssistsObservable() {
    return roadAssistsSubject;
  }

  public ZonedDateTime getProofExpiry(){
    return proofExpirySubject.getValue();
  }
  public Observable<ZonedDateTime> getProofExpiryObservable(){return proofExpirySubject;}

  public Observable<Boolean> getRsaEnabledObservable(){return rsaEnabledSubject;}

  public Observable<EvvoDexState> getEvvoDexStateObservable(){return evvoDexStateSubject;}

  public boolean isUntracked(){return untrackedSubject.getValue() == null ? false : untrackedSubject.getValue();}

  public Observable<LatLng> getLatLngObservable(){return latLngSubject;}

  public UserVehicle getVehicle(){
    return vehicleSubject.getValue();
  }

  /**
   * The analytics event is logged as soon as this method is called, whether or not the returned
   * Single is ever subscribed.
   */
  public Single<BCall> requestBCall(){
    analytics.logEvent(ResourceIds.RSA_Main_RequestButtonPushed);
    return callRepository.bCall();
  }

  /**
   * Clears the flag only locally; the next onVehicleInfo sets it again from the vehicle's
   * proof-of-ownership status.
   */
  public void dismissProofExpired(){
    proofExpiredSubject.onNext(false);
  }

  /**
   * Emits a new ArrayList holding the current road assists, so subscribers get a new list
   * instance. It relies on loadAll having emitted a list first.
   */
  protected void copyRoadAssists(){roadAssistsSubject.onNext(new ArrayList<>(roadAssistsSubject.getValue()));}

  /**
   * Takes the first user the profile stream emits, failing if that stream ends empty, then fetches
   * the EULA info for that user's actual EULA id.
   */
  public Single<EulaInfo> loadEula() {
    return profileRepository.getUser().firstOrError().flatMap((user) -> eulaRepository.getEulaInfo(user.getActualEulaId()));
  }

  /**
   * Each call adds a new subscription; the result arrives on the main thread in onDeviceLocation.
   */
  protected void loadDeviceLocation(String deviceNumber) {
    subscriptions.add(deviceApi.deviceLocation(deviceNumber)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onDeviceLocation, (Throwable error) -> timber.log.Timber.d(error)));
  }

  /**
   * The providers are checked at subscription time, so each subscriber reads their current state
   * rather than a cached value.
   */
  protected Single<Boolean> isLocationEnabled(Context context) {
    return new Single<Boolean>() {
      @Override
      protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        boolean isNetworkEnabled = false;
        if (locationManager != null) {
          isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
          isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Reports enabled when either the GPS or the network provider is on; with no LocationManager
        // it reports false.
        observer.onSuccess(isGpsEnabled || isNetworkEnabled);
      }
    };
  }
  /**
   * Must run before device information arrives, because it stores the RxPermissions that
   * loadLocation later uses. The zip waits for all three sources. loadVehicle swallows its own
   * errors, but a failing road-assist request fails the returned Completable and skips the LOADED
   * event.
   */
  public io.reactivex.Completable loadAll(Activity activity) {
    locationProvider = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    return Single.zip(loadVehicle(activity),
            callRepository.getRoadAssists(),
            isLocationEnabled(activity), (vehicle, roadAssists, isLocEnabled) -> {
              roadAssistsSubject.onNext(roadAssists);
              vehicleSubject.onNext(vehicle);
              // The has-vehicles flag is derived from whether a vehicle was loaded.
              hasVehiclesSubject.onNext(vehicle != UserVehicle.NULL);
              // Once this emits, both inputs of the constructor's device-information pipeline have
              // values, so that pipeline fires and onVehicleInfo follows.
              locationEnabledSubject.onNext(isLocEnabled);
              eventSubject.onNext(DataState.LOADED);
              return true;
            })
            .doOnSubscribe(disposable -> {
              // LOADING is emitted on subscription, before any of the three sources has reported.
              eventSubject.onNext(DataState.LOADING);
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement();
  }

  /**
   * A missing stored id becomes an empty string, so loadVehicle's equals call has a non-null
   * receiver. It then finds no match unless some vehicle's id is itself empty.
   */
  protected Observable<String> getVehicleId(Context context){
    String vehicleId = AppPreferences.getCurrentVehicleId(context);
    return Observable.just(vehicleId == null ? "" : vehicleId);
  }

  /**
   * Logs the analytics event, then dials the number held in the entry's value field through
   * AppUtils.
   */
  public void callEvvoDex(Context context, EvvoDex evvoDex) {
    analytics.logEvent(ResourceIds.RSA_Main_CallButtonPushed);
    AppUtils.dialPhone(context, evvoDex.value, null);
  }

  /**
   * The copied text is the title, a newline, the latest geocoded address, a blank line, and a maps
   * URL for the current position. For example, title "Help" gives "Help\n<address>\n\n<url>".
   * Nothing is copied when the clipboard is null or no position is known yet.
   */
  public void copyToClipboard(ClipboardManager clipboard, String title) {
    if (clipboard != null) {
      LatLng latLng = getCurrentLatLng();
      if (latLng == null) {
        return;
      }
      clipboard.setPrimaryClip(ClipData.newPlainText("", new StringBuilder(title)
              .append("\n")
              .append(addressSubject.getValue())
              .append("\n\n")
              .append(AppUtils.buildMapsUrl(latLng.latitude, latLng.longitude))
              .toString()));
    }
  }

  /**
   * take(1) requests a single fix. No observeOn is applied, so onGenericLocation runs on whichever
   * thread the location source emits on.
   */
  protected void loadLocation(com.tbruyelle.rxpermissions2.RxPermissions locationProvider) {
    subscriptions.add(locationSource.observeLocationWithPermission(locationProvider).take(1L)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(this::onGenericLocation, error -> timber.log.Timber.d(error)));
  }

  /**
   * The message resource tells the view that the address describes the phone's position; the
   * address itself arrives later through lookupAddress.
   */
  protected void onGenericLocation(GenericLocation location) {
    latLngSubject.onNext(location.getLatLng());
    messageResIdSubject.onNext(ResourceIds.evvodex_your_location);
    lookupAddress(location.getLatLng());
  }

  /**
   * Follows the same flow as onGenericLocation, but marks the address as the car's location.
   */
  protected void onDeviceLocation(DeviceLocation location) {
    deviceLocationSubject.onNext(location);
    messageResIdSubject.onNext(ResourceIds.car_location);
    lookupAddress(location.getLatLng());
  }

  /**
   * Each lookup adds a subscription; when lookups overlap, the one that finishes last sets the
   * address.
   */
  protected void lookupAddress(LatLng latLng) {
    subscriptions.add(geocoder.address(latLng)
            .subscribe(this::onAddress, error -> timber.log.Timber.d(error)));
  }

  protected void onAddress(String address) {
    addressSubject.onNext(address);
  }

  /**
   * Sets all derived flags in sequence, and the constructor's 50 ms debounce turns them into one
   * state update. A null device state counts as both untracked and connecting, and a null access
   * type counts as guest. A null membership counts as valid, and a missing proof expiry is shown
   * as one day from now. Finally it loads the device position when connected, the phone position
   * when not connected but location is enabled, and neither otherwise.
   */
  protected void onVehicleInfo(VehicleInfoStructure vehicleInfo) {
    boolean connected = vehicleInfo.getVehicle().isConnected();
    DeviceState deviceState = vehicleInfo.getDeviceInformation().getState();
    untrackedSubject.onNext(deviceState == null || deviceState.getMovingState() == DeviceState.MovingState.Untracked);
    connectingSubject.onNext(deviceState == null || deviceState.getMovingState() == DeviceState.MovingState.ConnectingWithDevice);
    guestSubject.onNext(vehicleInfo.getVehicle().getAccessType() == null ||
            vehicleInfo.getVehicle().getAccessType() == UserVehicle.AccessType.GUEST);
    vehicleConnectedSubject.onNext(connected);
    proofExpirySubject.onNext(vehicleInfo.getVehicle().getProofExpiry() == null ? ZonedDateTime.now().plusDays(1L) : vehicleInfo.getVehicle().getProofExpiry());
    Membership membership = vehicleInfo.getVehicle().getMembership();
    // Only ABSENT or EXPIRED memberships are treated as invalid; every other state passes.
    membershipInvalidSubject.onNext(membership != null && (membership.getState() == MembershipState.ABSENT || membership.getState() == MembershipState.EXPIRED));
    // Overwrites any earlier dismissProofExpired with the vehicle's current status.
    proofExpiredSubject.onNext(vehicleInfo.getVehicle().getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired);
    if (connected) {
      loadDeviceLocation(vehicleInfo.getVehicle().getDeviceNumber());
    } else if (vehicleInfo.isLocationEnabled()) {
      loadLocation(locationProvider);
    }
  }

  protected Single<UserVehicle> loadVehicle(Context context) {
    // Picks the vehicle whose id matches the stored one; with no match or a failed request it returns
    // UserVehicle.NULL.
    return Observable.zip(getVehicleId(context), vehicleRepository.getUserVehicles(), (vehicleId, vehicles) -> {
      // The stored id is zipped with the first vehicle list, and firstOrError keeps only that
      // pairing. If ids repeat, the first matching vehicle in the list wins.
      for (UserVehicle vehicle : vehicles) {
        if (vehicleId.equals(vehicle.getId())) {
          return vehicle;
        }
      }
      return UserVehicle.NULL;
    }).onErrorReturnItem(UserVehicle.NULL).firstOrError().observeOn(io.reactivex.schedulers.Schedulers.io());
  }

}
