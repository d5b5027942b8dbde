/*
 * Backs a single vehicle's profile screen. The store's non-null vehicle is mirrored into
 * currentVehicle, and each emission runs bindVehicle, which spreads its fields and permission
 * flags over per-field BehaviorSubjects. Public getters expose those subjects read-only on the
 * Android main thread, so a view gets the latest value as soon as it subscribes. Two more chains
 * follow the vehicle: a switchMap publishes its user count, and a combineLatest with the user's
 * selected vehicle recomputes button flags. Click handlers read the latest vehicle and navigate,
 * or run delete, reload and consent work whose observers are registered for disposal with the
 * presenter.
 */
package app.cars.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.dialog.AppDialog;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.ui.base2.BaseViewModel;
import app.core2.Tagged;
import app.session.functional.Optional;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.text.util.AppUtils;
import app.activation.error.CarDialogs;
import app.activation.error.VehicleViewModel;
import app.cars.routing.CarActivityLauncher;
import app.consents.util.ConsentsMapper;
import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.MenuConfig;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.cars.activities.ManageUsersActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.consents.models.ConsentType;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class VehicleProfilePresenter extends BaseViewModel {
  /**
   * Latest vehicle shown on the screen, fed only with non-null vehicles from the store. Click
   * handlers and updateButtons call getValue() here, so they rely on at least one vehicle having
   * arrived; before that getValue() returns null.
   */
  protected final BehaviorSubject<UserVehicle> currentVehicle = BehaviorSubject.create();
  private final BehaviorSubject<Optional<ImageInfo>> carPhotoSubject = BehaviorSubject.create();
  /**
   * Holds the number of users of the current vehicle together with the flag built in
   * updateUsersCount, which is true unless the vehicle is NOT_CONNECTED.
   */
  private final BehaviorSubject<Tagged<Integer>> usersCountSubject = BehaviorSubject.create();
  private final BehaviorSubject<String> nameSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<Integer>> yearSubject = BehaviorSubject.create();
  private final BehaviorSubject<UserVehicleState> userVehicleStateSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<Brand>> brandSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<String>> vinSubject = BehaviorSubject.create();
  /**
   * Mileage paired with a flag that bindVehicle sets to false when membership is ABSENT or EXPIRED
   * or the vehicle is UNPROOVED.
   */
  private final BehaviorSubject<Tagged<Integer>> mileageSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<TransmissionType>> transmissionSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<EngineType>> engineTypeSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<String>> plateNumberSubject = BehaviorSubject.create();
  private final BehaviorSubject<Optional<ZonedDateTime>> startDateSubject = BehaviorSubject.create();

  private final BehaviorSubject<Boolean> isEditCarEnabledSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isProveOwnershipSubject = BehaviorSubject.create();
  /**
   * Written by updateButtons, so its value depends on both the current vehicle and the user's
   * selected vehicle; getIsProveTheOwnerShipEnabled exposes it.
   */
  private final BehaviorSubject<Boolean> isProveOwnershipEnabledSubject = BehaviorSubject.create();
  /**
   * Written by bindVehicle and exposed through getIsEditCarEnabled.
   */
  private final BehaviorSubject<Boolean> isEditCarSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isManageUsersSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isMyCarsSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isOwnerManualSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isRemoveCarSubject = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> isMembershipEnabledSubject = BehaviorSubject.create();
  private final BehaviorSubject<MembershipState> membershipStateSubject = BehaviorSubject.create();

  private final UserStore userStore;
  private final VehicleViewModel vehicleStore;
  private final AnalyticsTracker analytics;
  private final ScreenPresenter router;
  private final AppConfig appConfig;
  private final ConsentsRepository consentsStore;

  public VehicleProfilePresenter(BaseActivity activity, UserStore userStore, VehicleViewModel vehicleStore,
      AnalyticsTracker analytics, ScreenPresenter router, AppConfig appConfig, ConsentsRepository consentsStore) {
    super(activity);
    this.userStore = userStore;
    this.vehicleStore = vehicleStore;
    this.analytics = analytics;
    this.router = router;
    this.appConfig = appConfig;
    this.consentsStore = consentsStore;

    // The filter keeps nulls out of currentVehicle, so bindVehicle and the users chain never
    // receive a null vehicle; each vehicle id is logged before it is forwarded.
    Disposable currentVehicleDisposable = vehicleStore.getOriginalVehicleLive().observe()
        .filter(UserVehicle::isNotNull)
        .doOnNext(vehicle -> timber.log.Timber.d("userVehiclesStore getCurrentCarDataSource " + vehicle.getId()))
        .subscribe(currentVehicle::onNext);
    ProgressAwareErrorObserver initialLoadObserver = new ProgressAwareErrorObserver(getBaseActivity());
    // Starts the wait for the first vehicle load, with failures reported through an observer tied
    // to the activity.
    createDefaultCompletable().subscribeWith(initialLoadObserver);
    // The observer is cast because it is registered as a Disposable; both subscriptions are then
    // released together with the presenter.
    registerDisposable(currentVehicleDisposable, (Disposable) initialLoadObserver);

    registerDisposable(
        currentVehicle.subscribe(this::bindVehicle),
        currentVehicle
            .switchMap(vehicle -> vehicleStore.getVehiclesUsersLive(vehicle.getId()).observe())
            .map(user -> new Pair<>( currentVehicle.getValue(), user))
            .subscribe(this::updateUsersCount),
        Observable.combineLatest(currentVehicle, userStore.getSelectedVehicleState(), this::isSameVehicle)
            .subscribe(this::updateButtons)
    );

    // reload the car when the membership screen returns a result
    router.setResultListener(10000, res -> refreshCarData(res));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the listener set in the constructor; the code 10000 must match the one
    // onMembershipClick passes to navigateForResult.
    router.removeResultListener(10000);
  }

  private void removeCar() {
    // Deletes by the id of the store's original vehicle, then switches to the main thread so
    // checkRemainingVehicles can navigate; on failure the observer gets the error and no
    // navigation happens.
    Completable removeCompletable = userStore.deleteVehicle(vehicleStore.getOriginalVehicle().getId())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(this::checkRemainingVehicles);
    ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
    removeCompletable.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  // opens the car list if any cars are left, otherwise the default screen
  private void checkRemainingVehicles() {
    Single<List<UserVehicle>> vehiclesSingle = userStore.observeVehicles().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    ProgressAwareSuccessObserver<List<UserVehicle>> observer =
        new ProgressAwareSuccessObserver<List<UserVehicle>>(getBaseActivity()) {
          @Override
          public void onSuccess(List<UserVehicle> list) {
            super.onSuccess(list);
            // A null or empty list, as after removing the user's only car, leads to the default
            // screen; one or more remaining cars open the car list.
            if (list != null && !list.isEmpty()) {
              openMyCars();
            } else {
              showDefaultScreen();
            }
          }
        };
    vehiclesSingle.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  private void showDefaultScreen() {
    // Stays empty when the menu config has no entry for the user's state or that entry has no
    // default item.
    String defaultTabId = "";
    MenuConfig.MenuConfigForUser menuConfig = appConfig.getMenuConfig().getMenuConfigFor(userStore.getUserState());
    if (menuConfig != null && menuConfig.getDefaultItem() != null) {
      defaultTabId = menuConfig.getDefaultItem();
    }
    newRootScreen(ServiceLocator.screenForTab(defaultTabId));
  }

  private void openMyCars() {
    newRootScreen(ServiceLocator.vehiclesFeature.myCarsScreen());
  }

  public Observable<Optional<Brand>> getBrand() {
    // hide() keeps callers from casting back to the subject and pushing values, and observeOn
    // delivers updates on the main thread; the same pattern serves every getter below.
    return brandSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<ImageInfo>> getCarPhoto() {
    return carPhotoSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<EngineType>> getEngineType() {
    return engineTypeSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsConnectTelematicsEnabled() {
    // Emits false once and completes.
    return Observable.just(false);
  }

  public Observable<Boolean> getIsEditCarEnabled() {
    // Reads isEditCarSubject, which bindVehicle fills.
    return isEditCarSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsManageCarUsersEnabled() {
    return isManageUsersSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsMyCarsEnabled() {
    return isMyCarsSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsOwnerManualEnabled() {
    return isOwnerManualSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsProveTheOwnerShipEnabled() {
    return isProveOwnershipEnabledSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsRemoveCarEnabled() {
    return isRemoveCarSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> getIsSwitchCarEnabled() {
    return Observable.just(false);
  }

  public Observable<MembershipState> getMembershipState() {
    return membershipStateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Tagged<Integer>> getMileage() {
    return mileageSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<String> getName() {
    return nameSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<String>> getPlateNumber() {
    return plateNumberSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<ZonedDateTime>> getStartDate() {
    return startDateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<TransmissionType>> getTransmissionType() {
    return transmissionSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<UserVehicleState> getUserVehicleState() {
    return userVehicleStateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Tagged<Integer>> getUsersCount() {
    return usersCountSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<String>> getVin() {
    return vinSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Optional<Integer>> getYear() {
    return yearSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  protected Completable createDefaultCompletable() {
    // Takes the first item of the vehicle source, discards it and completes, so callers use it as
    // a wait-until-loaded step before other work, as in onGuestAccessGranted and refreshCarData.
    return vehicleStore.getOriginalVehicleLive().sourceObservable()
        .take(1L).ignoreElements()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> isMembershipEnabled() {
    return isMembershipEnabledSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  public void onConnectClick() {
    UserVehicle currentVehicle = this.currentVehicle.getValue();
    // With a VIN on file the VIN connect activity starts directly; without one the user picks a
    // connect method first.
    if (AppUtils.hasValue(currentVehicle.getVin())) {
      CarActivityLauncher.startVinConnect(getContext(), currentVehicle);
    } else {
      router.navigateToScreen(ServiceLocator.carConnectFeature.connectMethodsScreen(currentVehicle));
    }
  }

  public void onEditCarClick() {
    analytics.logEvent(ResourceIds.CarProfile_Actions_Edit);
    // The edit flow receives the store's original vehicle, not the value held in currentVehicle.
    router.navigateToScreen(ServiceLocator.vehicleEditFeature.createEditFlow(vehicleStore.getOriginalVehicle()));
  }

  public void onGuestAccessGranted(UserVehicle vehicle, String phone) {
    // Resolves to true when no optional consents remain after dropping the types isRequiredConsent
    // names. Example: consents [HEALTH_CHECK, another type] leave one item, so the result is false
    // and openCarDetails routes through the consents screen; if all are required the list is empty
    // and the result is true. A null or empty cached list makes the second branch load from the
    // repository instead.
    Single shouldOpenFastInput = userStore.getConsents() != null && !userStore.getConsents().isEmpty() ?
        /* if Consents already downloaded - check flags from there */
        Single.just(userStore.getConsents())
            .map(consents -> {
              List<Consent> filtered = new ArrayList<>();
              for (int i = 0; i < consents.size(); i++) {
                Consent item = consents.get(i);
                if (isRequiredConsent(item.getType())) {
                  continue;
                }
                // setDefaultValue changes the Consent objects in place, so in the first branch the
                // list cached by userStore keeps these defaults.
                item.setDefaultValue(true);
                filtered.add(item);
              }
              return filtered;
            })
            .map(List::isEmpty) : /* if consents not downloaded - load them from the repository */
        consentsStore.getConsents()
            .map(ConsentsMapper::flatten)
            .map(consents -> {
              List<Consent> filtered = new ArrayList<>();
              for (int i = 0; i < consents.size(); i++) {
                Consent item = consents.get(i);
                if (isRequiredConsent(item.getType())) {
                  continue;
                }
                item.setDefaultValue(true);
                filtered.add(item);
              }
              return filtered;
            })
            .map(List::isEmpty);
    // The consent check runs only after the vehicle's first load completes, and the result is
    // delivered on the main thread.
    Single requestSingle = createDefaultCompletable()
        .andThen(shouldOpenFastInput)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    ProgressAwareSuccessObserver<Boolean> observer = new ProgressAwareSuccessObserver<Boolean>(getBaseActivity()) {
      @Override
      public void onSuccess(Boolean openFastInput) {
        openCarDetails(vehicle, phone, openFastInput);
      }
    };
    requestSingle.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  public void onGuestAccessGuestRemoved(String guestNumber) {
    CarDialogs.showDisconnectedDialog(getContext(), guestNumber);
  }

  public void onGuestAccessPhoneChanged(String guestNumber, String ownerNumber) {
    // The change-phone dialog is given onManageCarUsersClick as its callback.
    CarDialogs.showChangePhoneDialog(getContext(), guestNumber, ownerNumber,
        this::onManageCarUsersClick);
  }

  public void onManageCarUsersClick() {
    UserVehicle currentVehicle = this.currentVehicle.getValue();
    // Acts only when bindVehicle granted manage-users access: master access, membership neither
    // ABSENT nor EXPIRED, and CONNECTED state. The vehicle id travels as the vehicle_id extra.
    if (isManageUsersSubject.getValue()) {
      analytics.logEvent(ResourceIds.CarProfile_Actions_ManageUsersButtonPushed);
      Intent manageUsersIntent = new Intent(getContext(), ManageUsersActivity.class);
      manageUsersIntent.putExtra("vehicle_id", currentVehicle.getId());
      getActivity().startActivity(manageUsersIntent);
    }
  }

  public void onMembershipClick() {
    UserVehicle vehicle = this.currentVehicle.getValue();
    // An ABSENT membership opens the membership flow for a result under code 10000, whose result
    // reaches refreshCarData through the constructor's listener; any other state opens the details
    // screen.
    if (vehicle.getMembership().getState() == MembershipState.ABSENT) {
      router.navigateForResult(ServiceLocator.membershipFeature.createMembershipIntent(vehicle, false), 10000);
    } else {
      router.navigateToScreen(ServiceLocator.membershipFeature.createDetailsIntent(vehicle));
    }
  }

  public void onMyCarsClick() {
    // Replaces the router's whole stack with the car list, as openMyCars does.
    newRootScreen(ServiceLocator.vehiclesFeature.myCarsScreen());
  }

  public void onOwnerManualClick() {
    String manualUrl =  vehicleStore.getOriginalVehicle().getOwnerManualUrl();
    // Only a URL ending in lowercase .pdf is handed to an external viewer through ACTION_VIEW; any
    // other value, null included, goes to the in-app web view titled with the owner manual string.
    if (manualUrl != null && manualUrl.endsWith(".pdf")) {
      Intent emailIntent = new Intent(Intent.ACTION_VIEW);
      emailIntent.setData(Uri.parse(manualUrl));
      getContext().startActivity(emailIntent);
    } else {
      router.navigateToScreen(ServiceLocator.webViewFeature.createWebViewScreen(manualUrl,
          getString(ResourceIds.owner_manual)
      ));
    }
  }

  public void onProveTheOwnerShipClick() {
    // Uses request code 4352, distinct from the 10000 used for membership.
    router.navigateForResult(
        ServiceLocator.proofOfOwnershipFeature.createProofOfOwnershipScreen(currentVehicle.getValue(), false, true),
        4352);
  }

  public void onRemoveCarClick() {
    AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
    alertBuilder.setIcon(androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.ic_big_car));
    alertBuilder.setIconColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
    alertBuilder.setTitle(getString(ResourceIds.delete_confirm_dialog_title));
    alertBuilder.setDescription(getString(ResourceIds.delete_confirm_dialog_description));
    alertBuilder.setPositiveText(getString(ResourceIds.remove));
    // Removal runs only from the positive button; the negative listener does no work.
    alertBuilder.setPositiveListener((dialog, which) -> removeCar());
    alertBuilder.setNegativeListener((dialog, which) -> {
    });
    alertBuilder.show();
  }

  public void onSwitchCarClick() {
    new SwitchCarDialogHelper(getContext(), userStore).showConfirmDialog(currentVehicle.getValue());
  }

  public void reloadUserVehicle() {
    // ignoreElements completes only when the vehicles holder's source completes, so the lookup
    // waits for that. The vehicle is then fetched again by the current id and made the selected
    // vehicle in the store. If fromCallable returns null, RxJava sends an error to onError instead
    // of calling onSuccess.
    Single single = userStore.getVehiclesHolder()
        .sourceObservable()
        .ignoreElements()
        .andThen(Single.fromCallable(() -> userStore.getVehicleById(currentVehicle.getValue().getId())))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    ProgressAwareSuccessObserver<UserVehicle> observer = new ProgressAwareSuccessObserver<UserVehicle>(getBaseActivity()) {
      @Override
      public void onSuccess(UserVehicle item) {
        super.onSuccess(item);
        vehicleStore.setSelectedVehicle(item);
      }

      @Override
      public void onError(Throwable error) {
        super.onError(error);
      }
    };
    single.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  protected void refreshCarData(final Object res) {
    // Re-runs the wait for the vehicle source's first item, with failures reported through the
    // activity-tied observer.
    final Completable refreshAfterProveOwnership = createDefaultCompletable();
    ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
    refreshAfterProveOwnership.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  protected boolean isSameVehicle(UserVehicle vehicle, UserVehicle currentVehicle) {
    // The first argument comes from currentVehicle and the second from the user's selected
    // vehicle, as wired in the constructor.
    return vehicle.getId().equals(currentVehicle.getId());
  }

  protected void updateButtons(boolean isSameVehicle) {
    UserVehicle vehicle = currentVehicle.getValue();
    UserVehicleState userVehicleState = vehicle.getUserVehicleState();
    boolean isMasterGuest = currentVehicle.getValue().getAccessType() == UserVehicle.AccessType.MASTER;
    MembershipState membershipState = currentVehicle.getValue().getMembership().getState();
    boolean noMembership = membershipState == MembershipState.ABSENT || membershipState == MembershipState.EXPIRED;

    // Example: same vehicle, master access, membership neither ABSENT nor EXPIRED, state UNPROOVED
    // gives proof-of-ownership enabled. Edit is enabled only for the same vehicle in NOT_CONNECTED
    // state, and only when auth was not skipped.
    isProveOwnershipSubject.onNext(!isSameVehicle);
    isEditCarEnabledSubject.onNext(isSameVehicle && !userStore.isAuthSkipped() && userVehicleState == UserVehicleState.NOT_CONNECTED);
    isProveOwnershipEnabledSubject.onNext(isSameVehicle && isMasterGuest && !noMembership && userVehicleState == UserVehicleState.UNPROOVED);
  }

  protected void bindVehicle(UserVehicle vehicle) {
    UserVehicleState userVehicleState = vehicle.getUserVehicleState();
    boolean isMasterGuest = vehicle.getAccessType() == UserVehicle.AccessType.MASTER;
    MembershipState membershipState = vehicle.getMembership().getState();
    boolean noMembership = membershipState == MembershipState.ABSENT || membershipState == MembershipState.EXPIRED;

    // The thumbnail takes priority over the model image. With neither a thumbnail nor a model
    // nothing is emitted, so subscribers keep the previous photo; the name below behaves the same
    // way.
    if (vehicle.getThumbnail() != null) {
      carPhotoSubject.onNext(Optional.ofNullable(vehicle.getThumbnail()));
    } else if (vehicle.getModel() != null) {
      carPhotoSubject.onNext(Optional.ofNullable(vehicle.getModel().image));
    }
    if (vehicle.getModel() != null) {
      nameSubject.onNext(vehicle.getModel().name);
    }
    yearSubject.onNext(Optional.ofNullable(vehicle.getYear()));

    // business part
    userVehicleStateSubject.onNext(userVehicleState);

    // "static" part:
    if (vehicle.getModel() != null) {
      brandSubject.onNext(Optional.ofNullable(vehicle.getModel().getBrand()));
    } else {
      brandSubject.onNext(Optional.empty());
    }
    // Maps an empty VIN to an empty Optional, so views get a single check for absence.
    vinSubject.onNext(Optional.ofNullable(TextUtils.isEmpty(vehicle.getVin()) ? null : vehicle.getVin()));
    // Example: membership EXPIRED gives a false flag regardless of state; an UNPROOVED vehicle
    // also gives false.
    mileageSubject.onNext(new Tagged<>(vehicle.getMileage(), !(noMembership || userVehicleState == UserVehicleState.UNPROOVED)));
    transmissionSubject.onNext(Optional.ofNullable(vehicle.getTransmissionType()));
    engineTypeSubject.onNext(Optional.ofNullable(vehicle.getEngineType()));
    plateNumberSubject.onNext(Optional.ofNullable(vehicle.getPlateNumber()));
    startDateSubject.onNext(Optional.ofNullable(vehicle.getCreatedDate()));
    // With a DISABLED membership the section is hidden and no state is emitted, so subscribers
    // keep the previous state.
    isMembershipEnabledSubject.onNext(isMasterGuest && membershipState != MembershipState.DISABLED);
    if (membershipState != MembershipState.DISABLED) {
      membershipStateSubject.onNext(vehicle.getMembership().getState());
    }
    // Editing also requires master access and membership neither ABSENT nor EXPIRED, while remove
    // is offered only for NOT_CONNECTED vehicles.
    isEditCarSubject.onNext(isMasterGuest && !noMembership && userVehicleState != UserVehicleState.UNPROOVED);
    isManageUsersSubject.onNext(isMasterGuest && !noMembership && userVehicleState == UserVehicleState.CONNECTED);
    isMyCarsSubject.onNext(true);
    isOwnerManualSubject.onNext(vehicle.getOwnerManualUrl() != null);
    isRemoveCarSubject.onNext(userVehicleState == UserVehicleState.NOT_CONNECTED);
  }

  protected void updateUsersCount(Pair<UserVehicle, List<VehiclesUser>> vehicleVehicleUsersPair) {
    // Example: three users on a NOT_CONNECTED vehicle publish a count of 3 with a false flag.
    usersCountSubject.onNext(new Tagged<>(vehicleVehicleUsersPair.second.size(),
        vehicleVehicleUsersPair.first.getUserVehicleState() != UserVehicleState.NOT_CONNECTED));
  }

  protected void openCarDetails(UserVehicle vehicle, String phone, boolean openFastCarSetupIfRequired) {
    // Both branches pick "KEY_RCC" when RCC is available and "KEY_DASHBOARD_FLOW" otherwise. With
    // fast setup that key becomes the new root directly; without it the consents screen becomes
    // root and receives the key. The runnable is handed to the connected-car dialog.
    Runnable runnable = openFastCarSetupIfRequired ? () -> router.newRootScreen(
        vehicle.isRccAvailable() ? "KEY_RCC" :
            "KEY_DASHBOARD_FLOW"
    ) : () -> {
      newRootScreen(ServiceLocator.consentsFeature.createIntent(
          vehicle.isRccAvailable() ? "KEY_RCC" :
              "KEY_DASHBOARD_FLOW"
          ));
    };

    CarDialogs.showConnectedCarDialog(getContext(), vehicle, phone, runnable);
  }

  protected boolean isRequiredConsent(ConsentType type) {
    // These four types are counted as required, so onGuestAccessGranted leaves them out when it
    // decides whether optional consents still need the user's input.
    boolean isRideShare = type == ConsentType.DEALER_ANSWER
        || type == ConsentType.REQUEST;

    return type == ConsentType.HEALTH_CHECK
        || type == ConsentType.SHARE_NAME_WITH_DEVICE_OWNER
        || isRideShare;
  }

  /**
   * Makes the screen the only one on the router's stack.
   */
  private void newRootScreen(ScreenData screen) {
    router.newRootScreen(screen.key, screen.arguments);
  }
}
