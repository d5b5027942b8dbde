package app.cars.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import com.dealer.mobile.app.common.analytics.AnalyticsTracker;
import com.dealer.mobile.app.common.dialog.AppDialog;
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

import e.a.b_2;
import e.a.m_2;
import e.a.t;
import e.a.f0.a_2;
import e.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.q;

/**
 * Keeps the car profile screen state in subjects; each getter hands out the subject's stream
 * delivered on the main thread.
 */
public class VehicleProfilePresenter extends BaseViewModel {
  protected final a_2<UserVehicle> currentVehicle = a_2.p();
  private final a_2<Optional<ImageInfo>> carPhotoSubject = a_2.p();
  private final a_2<Tagged<Integer>> usersCountSubject = a_2.p();
  private final a_2<String> nameSubject = a_2.p();
  private final a_2<Optional<Integer>> yearSubject = a_2.p();
  private final a_2<UserVehicleState> userVehicleStateSubject = a_2.p();
  private final a_2<Optional<Brand>> brandSubject = a_2.p();
  private final a_2<Optional<String>> vinSubject = a_2.p();
  private final a_2<Tagged<Integer>> mileageSubject = a_2.p();
  private final a_2<Optional<TransmissionType>> transmissionSubject = a_2.p();
  private final a_2<Optional<EngineType>> engineTypeSubject = a_2.p();
  private final a_2<Optional<String>> plateNumberSubject = a_2.p();
  private final a_2<Optional<q>> startDateSubject = a_2.p();

  private final a_2<Boolean> isEditCarEnabledSubject = a_2.p();
  private final a_2<Boolean> isProveOwnershipSubject = a_2.p();
  private final a_2<Boolean> isOwnerManualSubject = a_2.p();
  private final a_2<Boolean> isEditCarSubject = a_2.p();
  private final a_2<Boolean> isManageUsersSubject = a_2.p();
  private final a_2<Boolean> isMyCarsSubject = a_2.p();
  private final a_2<Boolean> isOwnerManualSubject2 = a_2.p();
  private final a_2<Boolean> isRemoveCarSubject = a_2.p();
  private final a_2<Boolean> isMembershipEnabledSubject = a_2.p();
  private final a_2<MembershipState> membershipStateSubject = a_2.p();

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

    // Every non-null vehicle from the live source is pushed into currentVehicle, which drives
    // binding, user count and buttons.
    c_2 currentVehicleDisposable = vehicleStore.getOriginalVehicleLive().a()
        .a(UserVehicle::isNotNull)
        .b(vehicle -> l.a.a_2.a("userVehiclesStore getCurrentCarDataSource " + vehicle.getId()))
        .d(currentVehicle::b);
    ProgressAwareErrorObserver initialLoadObserver = new ProgressAwareErrorObserver(getBaseActivity());
    // The first load runs under a progress-aware observer, so the screen shows progress until one
    // vehicle value has come in.
    createDefaultCompletable().c(initialLoadObserver);
    registerDisposable(currentVehicleDisposable, (c_2) initialLoadObserver);

    // All three subscriptions are registered so they are dropped with the view model.
    registerDisposable(
        currentVehicle.d(this::bindVehicle),
        currentVehicle
            .c(vehicle -> vehicleStore.getVehiclesUsersLive(vehicle.getId()).a())
            .g(user -> new Pair<>( currentVehicle.o(), user))
            .d(this::updateUsersCount),
        m_2.a(currentVehicle, userStore.observeCurrentVehicle(), this::isSameVehicle)
            .d(this::updateButtons)
    );

    // reload the car when the membership screen returns a result
    router.a(10000, res -> refreshCarData(res));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the handler for request 10000 set in the constructor, so results are not sent to a
    // destroyed screen.
    router.a(10000);
  }

  private void removeCar() {
    b_2 removeCompletable = userStore.removeVehicle(vehicleStore.getOriginalVehicle().getId())
        .a(e.a.w.c.a_2.a()).b(this::checkRemainingVehicles);
    ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
    removeCompletable.c(observer);
    registerDisposable((c_2) observer);
  }

  // opens the car list if any cars are left, otherwise the default screen
  private void checkRemainingVehicles() {
    t<List<UserVehicle>> vehiclesSingle = userStore.loadVehicles().a(e.a.w.c.a_2.a());
    ProgressAwareSuccessObserver<List<UserVehicle>> observer =
        new ProgressAwareSuccessObserver<List<UserVehicle>>(getBaseActivity()) {
          @Override
          public void onSuccess(List<UserVehicle> list) {
            super.onSuccess(list);
            // A null list counts as no cars left.
            if (list != null && !list.isEmpty()) {
              openMyCars();
            } else {
              showDefaultScreen();
            }
          }
        };
    vehiclesSingle.c(observer);
    registerDisposable((c_2) observer);
  }

  private void showDefaultScreen() {
    // Stays empty when the menu config for this user type has no default item.
    String defaultTabId = "";
    MenuConfig.MenuConfigForUser menuConfig = appConfig.getMenuConfig().getMenuConfigFor(userStore.getUserType());
    if (menuConfig != null && menuConfig.getDefaultItem() != null) {
      defaultTabId = menuConfig.getDefaultItem();
    }
    router.newRootScreen(ServiceLocator.screenForTab(defaultTabId));
  }

  private void openMyCars() {
    router.newRootScreen(ServiceLocator.vehiclesFeature.myCarsScreen());
  }

  public m_2<Optional<Brand>> getBrand() {
    return brandSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<ImageInfo>> getCarPhoto() {
    return carPhotoSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<EngineType>> getEngineType() {
    return engineTypeSubject.d().a(e.a.w.c.a_2.a());
  }

  /**
   * Telematics connect and car switch are always off on this screen.
   */
  public m_2<Boolean> getIsConnectTelematicsEnabled() {
    return m_2.f(false);
  }

  public m_2<Boolean> getIsEditCarEnabled() {
    return isEditCarSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsManageCarUsersEnabled() {
    return isManageUsersSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsMyCarsEnabled() {
    return isMyCarsSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsOwnerManualEnabled() {
    return isOwnerManualSubject2.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsProveTheOwnerShipEnabled() {
    return isOwnerManualSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsRemoveCarEnabled() {
    return isRemoveCarSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> getIsSwitchCarEnabled() {
    return m_2.f(false);
  }

  public m_2<MembershipState> getMembershipState() {
    return membershipStateSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Tagged<Integer>> getMileage() {
    return mileageSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<String> getName() {
    return nameSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<String>> getPlateNumber() {
    return plateNumberSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<q>> getStartDate() {
    return startDateSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<TransmissionType>> getTransmissionType() {
    return transmissionSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<UserVehicleState> getUserVehicleState() {
    return userVehicleStateSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Tagged<Integer>> getUsersCount() {
    return usersCountSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<String>> getVin() {
    return vinSubject.d().a(e.a.w.c.a_2.a());
  }

  public m_2<Optional<Integer>> getYear() {
    return yearSubject.d().a(e.a.w.c.a_2.a());
  }

  protected b_2 createDefaultCompletable() {
    // Completes once the live vehicle source has emitted one value; the rest of the stream is
    // ignored.
    return vehicleStore.getOriginalVehicleLive().d()
        .d(1L).e()
        .a(e.a.w.c.a_2.a());
  }

  public m_2<Boolean> isMembershipEnabled() {
    return isMembershipEnabledSubject.d().a(e.a.w.c.a_2.a());
  }

  public void onConnectClick() {
    UserVehicle currentVehicle = this.currentVehicle.o();
    // A car with a VIN goes to VIN connect, otherwise to the general connect screen.
    if (AppUtils.hasValue(currentVehicle.getVin())) {
      CarActivityLauncher.startVinConnect(getContext(), currentVehicle);
    } else {
      router.navigateToScreen(ServiceLocator.carConnectFeature.connectScreen(currentVehicle));
    }
  }

  public void onEditCarClick() {
    analytics.logEvent(ResourceIds.CarProfile_Actions_Edit);
    router.navigateToScreen(ServiceLocator.vehicleEditFeature.editScreen(vehicleStore.getOriginalVehicle()));
  }

  public void onGuestAccessGranted(UserVehicle vehicle, String phone) {
    // Yields true when, after dropping required consents, no optional consent is left, meaning
    // fast setup can open directly.
    t shouldOpenFastInput = userStore.getConsents() != null && !userStore.getConsents().isEmpty() ?
        /* if Consents already downloaded - check flags from there */
        t.b(userStore.getConsents())
            .d(consents -> {
              List<Consent> filtered = new ArrayList<>();
              for (int i = 0; i < consents.size(); i++) {
                Consent item = consents.get(i);
                if (isRequiredConsent(item.getType())) {
                  continue;
                }
                // The optional consents that remain are switched on by default.
                item.setDefaultValue(true);
                filtered.add(item);
              }
              return filtered;
            })
            .d(List::isEmpty) : /* if consents not downloaded - load them from the repository */
        consentsStore.getConsents()
            .d(ConsentsMapper::flatten)
            .d(consents -> {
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
            .d(List::isEmpty);
    // Waits for the vehicle to load before checking consents, so the dialog sees fresh vehicle
    // data.
    t requestSingle = createDefaultCompletable()
        .a(shouldOpenFastInput)
        .a(e.a.w.c.a_2.a());

    ProgressAwareSuccessObserver<Boolean> observer = new ProgressAwareSuccessObserver<Boolean>(getBaseActivity()) {
      @Override
      public void onSuccess(Boolean openFastInput) {
        openCarDetails(vehicle, phone, openFastInput);
      }
    };
    requestSingle.c(observer);
    registerDisposable((c_2) observer);
  }

  public void onGuestAccessGuestRemoved(String guestNumber) {
    CarDialogs.showDisconnectedDialog(getContext(), guestNumber);
  }

  public void onGuestAccessPhoneChanged(String guestNumber, String ownerNumber) {
    CarDialogs.showChangePhoneDialog(getContext(), guestNumber, ownerNumber,
        this::onManageCarUsersClick);
  }

  public void onManageCarUsersClick() {
    UserVehicle currentVehicle = this.currentVehicle.o();
    // Does nothing unless the manage-users button was enabled by bindVehicle; reading the subject
    // assumes one value was already set.
    if (isManageUsersSubject.o()) {
      analytics.logEvent(ResourceIds.CarProfile_Actions_ManageUsersButtonPushed);
      Intent manageUsersIntent = new Intent(getContext(), ManageUsersActivity.class);
      manageUsersIntent.putExtra("vehicle_id", currentVehicle.getId());
      getActivity().startActivity(manageUsersIntent);
    }
  }

  public void onMembershipClick() {
    UserVehicle vehicle = this.currentVehicle.o();
    // With no membership the activation screen opens for result 10000, which reloads the car on
    // return.
    if (vehicle.getMembership().getState() == MembershipState.ABSENT) {
      router.navigateForResult(ServiceLocator.membershipFeature.activationScreen(vehicle, false), 10000);
    } else {
      router.navigateToScreen(ServiceLocator.membershipFeature.membershipScreen(vehicle));
    }
  }

  public void onMyCarsClick() {
    router.newRootScreen(ServiceLocator.vehiclesFeature.myCarsScreen());
  }

  public void onOwnerManualClick() {
    String manualUrl =  vehicleStore.getOriginalVehicle().getOwnerManualUrl();
    // Links ending in ".pdf" open in an outside viewer; any other address, including null, goes to
    // the in-app web screen.
    if (manualUrl != null && manualUrl.endsWith(".pdf")) {
      Intent emailIntent = new Intent(Intent.ACTION_VIEW);
      emailIntent.setData(Uri.parse(manualUrl));
      getContext().startActivity(emailIntent);
    } else {
      router.navigateToScreen(ServiceLocator.webViewFeature.webScreen(manualUrl,
          getString(ResourceIds.owner_manual)
      ));
    }
  }

  public void onProveTheOwnerShipClick() {
    // Request code 4352 has no handler registered here.
    router.navigateForResult(
        ServiceLocator.proofOfOwnershipFeature.proofScreen(currentVehicle.o()),
        4352);
  }

  public void onRemoveCarClick() {
    AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
    alertBuilder.setIcon(androidx.core.content.a_2.c(getContext(), DrawableIds.ic_big_car));
    alertBuilder.setIconTint(androidx.core.content.a_2.a(getContext(), ColorResources.dialog_attention));
    alertBuilder.setTitle(getString(ResourceIds.delete_confirm_dialog_title));
    alertBuilder.setMessage(getString(ResourceIds.delete_confirm_dialog_description));
    alertBuilder.setPositiveButtonText(getString(ResourceIds.remove));
    alertBuilder.setPositiveButtonListener((dialog, which) -> removeCar());
    alertBuilder.setNegativeButtonListener((dialog, which) -> {
    });
    alertBuilder.show();
  }

  public void onSwitchCarClick() {
    new SwitchCarDialogHelper(getContext(), userStore).showConfirmDialog(currentVehicle.o());
  }

  public void reloadUserVehicle() {
    t single = userStore.getVehiclesHolder()
        .d()
        .e()
        .a(t.b(() -> userStore.getVehicleById(currentVehicle.o().getId())))
        .a(e.a.w.c.a_2.a());

    ProgressAwareSuccessObserver<UserVehicle> observer = new ProgressAwareSuccessObserver<UserVehicle>(getBaseActivity()) {
      @Override
      public void onSuccess(UserVehicle item) {
        super.onSuccess(item);
        vehicleStore.setSelectedVehicle(item);
      }

      @Override
      public void handleError(Throwable error) {
        super.handleError(error);
      }
    };
    single.c(observer);
    registerDisposable((c_2) observer);
  }

  /**
   * The result value is unused; any return just waits for the vehicle source to emit again.
   */
  protected void refreshCarData(final Object res) {
    final b_2 refreshAfterProveOwnership = createDefaultCompletable();
    ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
    refreshAfterProveOwnership.c(observer);
    registerDisposable((c_2) observer);
  }

  protected boolean isSameVehicle(UserVehicle vehicle, UserVehicle currentVehicle) {
    return vehicle.getId().equals(currentVehicle.getId());
  }

  protected void updateButtons(boolean isSameVehicle) {
    UserVehicle vehicle = currentVehicle.o();
    UserVehicleState userVehicleState = vehicle.getUserVehicleState();
    // Same rules as bindVehicle, but read from the latest stored vehicle rather than a passed one.
    boolean isMasterGuest = currentVehicle.o().getAccessType() == UserVehicle.AccessType.MASTER;
    MembershipState membershipState = currentVehicle.o().getMembership().getState();
    boolean noMembership = membershipState == MembershipState.ABSENT || membershipState == MembershipState.EXPIRED;

    // The ownership button shows only when this is not the user's current car.
    isProveOwnershipSubject.b(!isSameVehicle);
    isEditCarEnabledSubject.b(isSameVehicle && !userStore.isDemoMode() && userVehicleState == UserVehicleState.NOT_CONNECTED);
    // Writes the proof-of-ownership button state (read by getIsProveTheOwnerShipEnabled) despite
    // the field name.
    isOwnerManualSubject.b(isSameVehicle && isMasterGuest && !noMembership && userVehicleState == UserVehicleState.UNPROOVED);
  }

  protected void bindVehicle(UserVehicle vehicle) {
    UserVehicleState userVehicleState = vehicle.getUserVehicleState();
    boolean isMasterGuest = vehicle.getAccessType() == UserVehicle.AccessType.MASTER;
    MembershipState membershipState = vehicle.getMembership().getState();
    boolean noMembership = membershipState == MembershipState.ABSENT || membershipState == MembershipState.EXPIRED;

    // The thumbnail wins over the model image; with neither, no photo is sent and the last one
    // stays.
    if (vehicle.getThumbnail() != null) {
      carPhotoSubject.b(Optional.ofNullable(vehicle.getThumbnail()));
    } else if (vehicle.getModel() != null) {
      carPhotoSubject.b(Optional.ofNullable(vehicle.getModel().image));
    }
    if (vehicle.getModel() != null) {
      nameSubject.b(vehicle.getModel().name);
    }
    yearSubject.b(Optional.ofNullable(vehicle.getYear()));

    // business part
    userVehicleStateSubject.b(userVehicleState);

    // "static" part:
    if (vehicle.getModel() != null) {
      brandSubject.b(Optional.ofNullable(vehicle.getModel().getBrand()));
    } else {
      brandSubject.b(Optional.empty());
    }
    // An empty VIN string is sent as an empty Optional, same as null.
    vinSubject.b(Optional.ofNullable(TextUtils.isEmpty(vehicle.getVin()) ? null : vehicle.getVin()));
    // Mileage is tagged visible only with an active membership on a proved car.
    mileageSubject.b(new Tagged<>(vehicle.getMileage(), !(noMembership || userVehicleState == UserVehicleState.UNPROOVED)));
    transmissionSubject.b(Optional.ofNullable(vehicle.getTransmissionType()));
    engineTypeSubject.b(Optional.ofNullable(vehicle.getEngineType()));
    plateNumberSubject.b(Optional.ofNullable(vehicle.getPlateNumber()));
    startDateSubject.b(Optional.ofNullable(vehicle.getCreatedDate()));
    isMembershipEnabledSubject.b(isMasterGuest && membershipState != MembershipState.DISABLED);
    // A DISABLED membership sends no state, so the view keeps the last one.
    if (membershipState != MembershipState.DISABLED) {
      membershipStateSubject.b(vehicle.getMembership().getState());
    }
    // Editing needs master access, a live membership and a proved car.
    isEditCarSubject.b(isMasterGuest && !noMembership && userVehicleState != UserVehicleState.UNPROOVED);
    // Managing users also needs the car to be connected.
    isManageUsersSubject.b(isMasterGuest && !noMembership && userVehicleState == UserVehicleState.CONNECTED);
    isMyCarsSubject.b(true);
    isOwnerManualSubject2.b(vehicle.getOwnerManualUrl() != null);
    // Removal is offered only while the car is not connected.
    isRemoveCarSubject.b(userVehicleState == UserVehicleState.NOT_CONNECTED);
  }

  protected void updateUsersCount(Pair<UserVehicle, List<VehiclesUser>> vehicleVehicleUsersPair) {
    // The count is flagged visible for any car that is not NOT_CONNECTED.
    usersCountSubject.b(new Tagged<>(vehicleVehicleUsersPair.second.size(),
        vehicleVehicleUsersPair.first.getUserVehicleState() != UserVehicleState.NOT_CONNECTED));
  }

  protected void openCarDetails(UserVehicle vehicle, String phone, boolean openFastCarSetupIfRequired) {
    // The flow key depends on remote control support; fast setup goes through the router,
    // otherwise the consents screen becomes the new root.
    Runnable runnable = openFastCarSetupIfRequired ? () -> router.d(
        vehicle.isRccAvailable() ? "KEY_RCC" :
            "KEY_DASHBOARD_FLOW"
    ) : () -> {
      router.newRootScreen(ServiceLocator.consentsFeature.consentsScreen(
          vehicle.isRccAvailable() ? "KEY_RCC" :
              "KEY_DASHBOARD_FLOW"
          ));
    };

    // Navigation runs only through the dialog's callback.
    CarDialogs.showConnectedCarDialog(getContext(), vehicle, phone, runnable);
  }

  protected boolean isRequiredConsent(ConsentType type) {
    // Dealer-answer and request consents are grouped as required together with health check and
    // name sharing.
    boolean isRideShare = type == ConsentType.DEALER_ANSWER
        || type == ConsentType.REQUEST;

    return type == ConsentType.HEALTH_CHECK
        || type == ConsentType.SHARE_NAME_WITH_DEVICE_OWNER
        || isRideShare;
  }
}
