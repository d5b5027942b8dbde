/*
 * Keeps the signed-in user's profile, vehicle list, selected vehicle and city list in one app-wide
 * instance, and clears all of it on logout. The constructor wraps each repository source in a
 * ValueHolder whose side effects run on every emission. User data is copied into AppPreferences
 * with the phone encrypted, and each vehicle list updates the telematics flags and picks a
 * selected vehicle. Add, delete and detach calls go to the vehicle repository and then bring the
 * held list and the selection in line. State queries such as getUserState combine token data, the
 * selected vehicle and stored preferences.
 */
package com.ralvadex.dm.lib.features.profile;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.Keep;

import app.core.MainApplication;
import app.core.PushNotificationBase;
import app.analytics.AnalyticsTracker;
import app.core2.AppPreferences;
import app.core2.AppSession;
import app.core2.PushRegistration;
import app.core2.RsaKeyStore;
import app.core2.SettableValue;
import app.core2.ValueObservable;
import app.session.rx.ValueHolder;
import app.cache.db.CacheManager;
import app.ui.image.ImageProcessor;
import app.guest.data.CarDataSource;
import devicestate.ui.DeviceStateManager;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import serverconfig.sync.ServerConfigSource;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.cars.model.UserPhoneChangeItem;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserInteractor;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.service.ProfileService;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Singleton
public class UserStore extends PushNotificationBase implements UserInteractor {

  /**
   * Package-visible and assigned outside this class; the user subscriber copies it into a local
   * and skips tracking while it is null.
   */
  AnalyticsTracker analyticsTracker;
  private final ServerConfigSource vehicleCache;
  private ProfileService userRepository;
  private CarDataSource vehicleRepository;
  private AuthRepo authRepository;

  /**
   * Read from AppPreferences at the end of the constructor and replaced with each loaded user.
   */
  private String firstName;
  private String lastName;
  private MessageRepository sessionCache;
  private ImageProcessor dataCleaner;
  private Application application;
  private AppSession sessionManager;
  private MainApi apiService;

  private List<Consent> consents;
  /**
   * Starts false and is set true whenever a vehicle with a device number is processed; only the
   * new subject created in logout makes it read false again.
   */
  private BehaviorSubject<Boolean> processingSubject;

  @SuppressLint("CheckResult")
  public UserStore(Application app, AppSession sessionManager, MainApi apiService,
      ProfileService userRepository, CarDataSource vehicleRepository, AuthRepo authRepository,
      DeviceStateManager deviceStateManager, NscRepository nscRepository,
      MessageRepository sessionCache, ImageProcessor dataCleaner,
      ServerConfigSource vehicleCache, DealersRepository dealers, RsaKeyStore mainEncrypt) {

    processingSubject = BehaviorSubject.createDefault(false);

    this.userRepository = userRepository;
    this.vehicleRepository = vehicleRepository;
    this.authRepository = authRepository;
    this.nscRepository = nscRepository;
    this.sessionCache = sessionCache;
    this.dataCleaner = dataCleaner;
    application = app;
    this.sessionManager = sessionManager;
    this.apiService = apiService;
    this.vehicleCache = vehicleCache;
    dealerCache = dealers;
    preferences = mainEncrypt;

    // The NSC id is read once, here, so the city request always uses the company selected when the
    // store was built.
    citiesState = new ValueHolder<>(apiService.getCities(nscRepository.getSelectedNscId())
        .map(DmList::getResult)
        .toObservable()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()));

    userHolder = new ValueHolder<>(userRepository.getUser()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnNext(user -> {
          // Runs on the main thread for every user emission, before the holder's subscribers
          // receive the user.
          firstName = user.getName();
          lastName = user.getLastName();

          // The "phone" key is created before encrypting so that getUserPhone can decrypt the
          // stored value with the same key.
          mainEncrypt.createKey("phone");
          AppPreferences.setPhone(application,mainEncrypt.encrypt("phone",user.getPhone()));
          AppPreferences.setFirstName(application,firstName);
          AppPreferences.setLastSecondName(application,lastName);
          AppPreferences.setUserId(application,user.getId());

          // The user's company fills the NSC selection only when none is selected, so an earlier
          // choice is kept.
          if (nscRepository.getSelectedNscId() == null) {
            nscRepository.setNscId(user.getNationalSalesCompany().getId());
          }
        }));

    // The disposable is dropped, which is why the constructor suppresses CheckResult; errors are
    // only logged.
    userHolder.observe().subscribe(user -> {
      AnalyticsTracker tracker = analyticsTracker;
      if (tracker != null) {
        tracker.setEnabled(user.isDataAnalysisEnabled());
      }
    }, timber.log.Timber::d);

    // The side effects run on the io scheduler because blockingFirst below blocks the calling
    // thread until the device state source emits or fails.
    vehiclesHolder = new ValueHolder<>(vehicleRepository.getUserVehicles()
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .doOnNext(vehicles -> {

          // The flag is written for each loaded list, so getUserState can check for vehicles
          // without the list itself.
          AppPreferences.setHasVehicles(application, !vehicles.isEmpty());

          UserVehicle defaultVehicle = UserVehicle.NULL;
          String vehicleId = AppPreferences.getCurrentVehicleId(application);
          // If several vehicles match the stored id, the last one wins because the loop does not
          // stop at a match.
          for (UserVehicle item : vehicles) {
            if (item.getId().equals(vehicleId)) {
              defaultVehicle = item;
            }

            if (item.getDeviceNumber() != null) {
              processingSubject.onNext(true);

              // update with telematics state
              try {
                // The one device state manager is pointed at each device in turn, so after the
                // loop it holds the last vehicle that has a device number.
                deviceStateManager.setDeviceNumber(item.getDeviceNumber());
                deviceStateManager.getDeviceStateSource()
                    .observe()
                    .doOnNext(state -> {
                      AppPreferences.saveTelematicsCar(application, item.getId(), item.getDeviceNumber(),
                          state.isRccAvaliable());
                    })
                    .doOnNext(state -> {
                      item.setRccAvailable(state.isRccAvaliable());
                    })
                    .doOnError(e -> {
                      // On error both doOnError steps mark RCC as unavailable. blockingFirst then
                      // rethrows, and the catch below logs the error, so one failing device does
                      // not stop the loop.
                      AppPreferences.saveTelematicsCar(application, item.getId(), item.getDeviceNumber(),
                          false);
                    })
                    .doOnError(e -> {
                      item.setRccAvailable(false);
                    })
                    .blockingFirst();
              } catch (Exception e) {
                timber.log.Timber.d(e);
              }
            }
          }

          // This fallback applies when the stored id matched nothing: the first vehicle with a
          // device number, otherwise the first vehicle. An empty list keeps UserVehicle.NULL. For
          // example, stored id "B" with the list [A without device, C with device] selects C.
          if (defaultVehicle.isNull() && vehicles.size() > 0) {
            for (UserVehicle item : vehicles) {
              if (item.getDeviceNumber() != null) {
                defaultVehicle = item;
                break;
              }
            }
            if (defaultVehicle.isNull()) {
              defaultVehicle = vehicles.get(0);
            }
          }

          selectVehicle(defaultVehicle);
        }));

    // load from cache until data received
    firstName = AppPreferences.getFirstName(MainApplication.getApp());
    lastName = AppPreferences.getLastSecondName(MainApplication.getApp());

    // When authentication is skipped, the holders get a placeholder user and an empty vehicle
    // list.
    if (authRepository.isAuthSkipped()) {
      userHolder.setValue(User.getAnyUser());
      vehiclesHolder.setValue(new ArrayList<>());
    }
  }

  /**
   * Looks the instance up in the application's Toothpick scope instead of constructing it.
   */
  public static synchronized UserStore getInstance() {
    return toothpick.Toothpick.openScope(MainApplication.getApp()).getInstance(UserStore.class);
  }

  public void refreshVehicles() {
    // Resets only the vehicle holder; the current selection stays as it is.
    vehiclesHolder.reset();
  }

  public void selectVehicle(UserVehicle vehicle) {
    // The id is stored before the value is published, so the saved id already matches when
    // observers run.
    AppPreferences.setCurrentVehicleId(application, vehicle.getId());
    selectedVehicle.setValue(vehicle);
  }

  /**
   * Resolves to UserVehicle.NULL, not null, when no vehicle has the id; getVehicleById returns
   * null instead.
   */
  public Single<UserVehicle> findVehicleById(String id) {

    return vehiclesHolder.asObservable().map(list -> {
      for (UserVehicle car : list) {
        if (car.getId().equals(id)) {
          return car;
        }
      }
      return UserVehicle.NULL;
    });
  }

  public String getStoredToken() {
    // Returns the telematics car id stored in AppPreferences.
    return AppPreferences.getTelematicsCarId(application);
  }

  public String getSelectedDeviceNumber() {
    // Null when the selected vehicle has no device number.
    return selectedVehicle.getValue().getDeviceNumber();
  }

  public ValueObservable<UserVehicle> getSelectedVehicleState() {
    return selectedVehicle;
  }

  @Override public String getUserPhone() {
    // Reverses the encryption applied when the user was loaded, using the same "phone" key.
    return preferences.decrypt("phone", AppPreferences.getPhone(application));
  }

  public List<Consent> getConsents() {
    return consents;
  }

  public User getUser() {
    // Reads the holder's current value directly without waiting for a load.
    return userHolder.value;
  }

  public ValueHolder<User> getUserHolder() {
    return userHolder;
  }

  public Single<User> observeUser() {
    return userHolder.asObservable();
  }

  /**
   * Returns TELEMATICS_RCC (its device has remote control) or TELEMATICS_ONLY whenever the selected
   * vehicle has a device, even if other cars exist.
   */
  public UserState getUserState() {
    // The checks run in this order: an unauthenticated user gets ANY, a device on the selected
    // vehicle chooses between the two telematics states, and otherwise the stored vehicles flag
    // picks COMPLETED over VERIFIED.
    if (!isAuthenticated()) {
      return UserState.ANY;
    } else if (isAuthenticated()) {
      if (selectedVehicle.getValue().getDeviceNumber() != null) {
        return selectedVehicle.getValue().isRccAvailable() ? UserState.TELEMATICS_RCC : UserState.TELEMATICS_ONLY;
      }
      // This is the flag the vehicle loader writes for each list, so it reflects the last loaded
      // list.
      boolean has_cars = AppPreferences.hasVehicles(application);
      return has_cars ? UserState.COMPLETED : UserState.VERIFIED;
    } else {
      return UserState.UNDEFINED;
    }
  }

  public ValueHolder<List<UserVehicle>> getVehiclesHolder() {
    return vehiclesHolder;
  }

  public Single<List<UserVehicle>> observeVehicles() {
    return vehiclesHolder.asObservable();
  }

  public boolean isProcessing() {
    // Reads whichever subject is held now; logout replaces it.
    return processingSubject.getValue();
  }

  public boolean isAuthSkipped() {
    return authRepository.isAuthSkipped();
  }

  /**
   * True in both telematics states, with remote control (TELEMATICS_RCC) or without.
   */
  public boolean isTelematicsOnly() {
    return getUserState() == UserState.TELEMATICS_ONLY ||
        getUserState() == UserState.TELEMATICS_RCC;
  }

  public boolean isSessionExpired() {
    // Only a real login can be expired: a skipped login has no session token but still counts as
    // not expired.
    return authRepository.getTokenData().sessionToken == null &&
        (!authRepository.isAuthSkipped());
  }

  public boolean isRccAvailable() {
    // only authenticated
    return isAuthenticated() && sessionManager.isSessionExpired();
  }

  public boolean isFullyAuthenticated() {
    return isAuthenticated() && !(isRccAvailable()) && !isAuthSkipped();
  }

  public boolean isAuthenticated() {
    // Every check built on isAuthenticated, getUserState included, depends on this token test.
    return authRepository.getTokenData().areTokensNonNull();
  }

  /**
   * Completes when both the user and the vehicle singles complete; mergeArray reports the first
   * error at once.
   */
  public Completable awaitUserAndVehicles() {
    return Completable.mergeArray(getUserHolder().asObservable().ignoreElement(),
        getVehiclesHolder().asObservable().ignoreElement());
  }

  public Completable awaitUser() {
    // Uses the holder's source stream rather than asObservable, as awaitUserAndVehiclesRefresh
    // does.
    return getUserHolder().sourceObservable().ignoreElements();
  }

  public Completable awaitUserAndVehiclesRefresh() {
    return Completable.mergeArray(getUserHolder().sourceObservable().ignoreElements(),
        getVehiclesHolder().sourceObservable().ignoreElements());
  }

  /**
   * Removes the first entry with the id and re-emits the list; another vehicle is chosen only when
   * the removed one was selected.
   */
  private void removeVehicle(String vehicleId) {
    for (int i = 0; i < vehiclesHolder.value.size(); i++) {
      if (vehiclesHolder.value.get(i).getId().equals(vehicleId)) {
        vehiclesHolder.value.remove(i);
        vehiclesHolder.resend();
        break;
      }
    }
    // select next vehicle
    if (selectedVehicle.getValue().getId().equals(vehicleId)) {

      List<UserVehicle> result = new ArrayList<>(vehiclesHolder.getValue());

      // Collections.sort is stable, so vehicles with a device number move to the front while each
      // group keeps its order. For example, [A without device, B with, C with] sorts to [B, C, A],
      // and B becomes selected.
      Collections.sort(result,(item1, item2) -> {
        if (item1.getDeviceNumber() != null && item2.getDeviceNumber() == null) {
          return -1;
        }

        if (item1.getDeviceNumber() == null && item2.getDeviceNumber() != null) {
          return 1;
        }

        return 0;
      });

      if(result.size() > 0) {
        // Unlike selectVehicle, this sets the selection without storing its id in AppPreferences.
        selectedVehicle.setValue(result.get(0));
      }
      else {
        selectedVehicle.setValue(UserVehicle.NULL);
      }
    }
  }

  /**
   * Returns null both before any list is held and when no vehicle has the id.
   */
  public UserVehicle getVehicleById(String id) {
    List<UserVehicle> list = vehiclesHolder.value;
    if (list == null) return null;
    for (UserVehicle item : list) {
      if (item.getId().equals(id)) {
        return item;
      }
    }
    return null;
  }

  public Observable<List<City>> observeCities() {
    return citiesState.observe();
  }

  public Completable deleteVehicle(String vehicleId) {
    // The held list changes only after the repository call completes; an error leaves it as it
    // was.
    return vehicleRepository.deleteUserVehicleWithData(vehicleId).doOnComplete(() -> {
      removeVehicle(vehicleId);
    });
  }

  public Completable updateVehicle(UserVehicle car) {
    // Only the repository call runs; no held list or selection is changed here.
    return vehicleRepository.updateUserVehicle(car.getId(), car);
  }

  public Observable<User> saveUser(User user) {
    return updateUser(user.getEntityForUpdate());
  }

  public Observable<User> refreshUser() {
    // Runs the repository's deleteUserPhoto and then switches to the user holder's source, all
    // subscribed on io.
    return userRepository.deleteUserPhoto()
        .andThen(userHolder.sourceObservable())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  public void setConsents(List<Consent> consents) {
    this.consents = consents;
  }

  public void logout() {

    String gcmToken = AppPreferences.getGcmToken(application);
    // getGcmToken must not return null here, because isEmpty is called on it directly.
    if (!gcmToken.isEmpty()) {
      // unsubscribe from push
      PushRegistration.unsubscribeToken(gcmToken);
    }

    CacheManager.warmUp();

    // The encryption keys are deleted before AppPreferences is cleared; the "phone" key is created
    // again when the next user loads.
    preferences.deleteKey("auth_access_token");
    preferences.deleteKey("auth_refresh_token");
    preferences.deleteKey("auth_session_token");
    preferences.deleteKey("phone");

    AppPreferences.clearAll(application);

    firstName = null;
    lastName = null;

    // A new subject replaces the old one, so isProcessing reads false again.
    processingSubject = BehaviorSubject.createDefault(false);

    userHolder.reset();
    vehiclesHolder.reset();

    authRepository.clear();
    sessionCache.clear();
    if(consents != null) {
      consents.clear();
    }

    DeviceStateManager.getInstance().clearDeviceState();

    ServicesPresenter.getInstance().refresh();

    // Dereferenced without a null check, so fingerprintManager must be assigned before logout
    // runs.
    fingerprintManager.clear();

    nscRepository.setNscId("");

    selectedVehicle.setValue(UserVehicle.NULL);

    dataCleaner.clearCache();
    vehicleCache.clear();
    dealerCache.clear();
  }

  public Single<UserPhoneChangeItem> requestPhoneChange(String cityId,String codeId,String phone) {
    return apiService.getUserPhoneChangeItem(cityId,codeId,phone)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  public Observable<User> updateUser(UpdateUserEntity user) {
    // After the update completes, the observer is handed to the user holder's source, so the
    // stream emits the user loaded there. Results arrive on the main thread, and the new names are
    // saved to AppPreferences.
    return userRepository.updateUser(user)
        .andThen((io.reactivex.ObservableSource<User>) (cb) -> {
          userHolder.sourceObservable().subscribe(cb);
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnNext(result -> {
          AppPreferences.setFirstName(application, result.getName());
          AppPreferences.setLastSecondName(application, result.getLastName());
        });
  }

  public Completable detachVehicle(String vehicleId) {
    return vehicleRepository.deleteUserVehicle(vehicleId)
        .doOnComplete(() -> removeVehicle(vehicleId));
  }

  public Single<UserVehicle> addVehicle(UserVehicle vehicle) {
    // The vehicle is added in its short form, and the returned id is then written into the vehicle
    // object that was passed in.
    return vehicleRepository.addUserVehicle(vehicle.getVehicleShort())
        .flatMap(id -> {
          // Looks in a vehicle list from the holder's source for the stored entry with the new id
          // and falls back to the local vehicle; firstOrError keeps only the first result.
          return vehiclesHolder.sourceObservable()
              .map(carList -> {
                vehicle.setId(id.getId());
                for (UserVehicle item : carList) {
                  if (item.getId().equals(id.getId())) {
                    return item;
                  }
                }
                return vehicle;
              });
        }).firstOrError();
  }

  /**
   * These fields are declared after the methods but are initialised before the constructor body
   * runs, so selectedVehicle already holds UserVehicle.NULL when the vehicle source is set up.
   */
  private ValueHolder<User> userHolder;
  private ValueHolder<List<UserVehicle>> vehiclesHolder;
  private ValueHolder<List<City>> citiesState;
  private NscRepository nscRepository;
  /**
   * Package-visible and assigned outside this class; logout calls clear on it.
   */
  FingerprintHelper fingerprintManager;
  private final RsaKeyStore preferences;
  private SettableValue<UserVehicle> selectedVehicle = new SettableValue<>(UserVehicle.NULL) ;
  private final DealersRepository dealerCache;

  @Keep
  public enum UserState {
    UNDEFINED, ANY, VERIFIED, COMPLETED /* has cars */, TELEMATICS_ONLY, TELEMATICS_RCC
  }
}
