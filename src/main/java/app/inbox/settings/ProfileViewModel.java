/*
 * Backs the profile and settings screen. It exposes observable fields for data binding and fills
 * them from four subscriptions set up in the constructor. User changes update the name, phone,
 * avatar and login flags, vehicle changes update the car-settings flag, and the sales-company
 * streams fill the country row. Click handlers lead to navigation, to logout, or to a command for
 * the view. The alert observables recompute on each selected-vehicle emission, and subscribing to
 * the membership alert is also what feeds isMembershipEnabled.
 */
package app.inbox.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.DimenRes;
import app.auth.nav.AuthNavigator;
import app.settings.nav.SettingsLauncher;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.text.util.AppUtils;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.Locale;

public class ProfileViewModel extends BaseViewModel {

  /**
   * Emitted on the command stream when an authenticated user picks another country, so the view
   * can ask for confirmation before logging out.
   */
  public static final String COMMAND_LOGOUT_DIALOG = "COMMAND_LOGOUT_DIALOG";

  public ObservableBoolean userVerify = new ObservableBoolean(false);
  public ObservableBoolean userWithTelematics = new ObservableBoolean(false);
  public ObservableBoolean userHasCarSettings = new ObservableBoolean(false);
  public final ObservableField<String> countryName = new ObservableField<>();
  public final ObservableBoolean countryHidden = new ObservableBoolean();
  public final ObservableField<Drawable> placeHolder = new ObservableField<>();
  public final ObservableField<String> photo = new ObservableField<>();
  public final ObservableField<String> userName = new ObservableField<>();
  public final ObservableField<String> phoneNumber = new ObservableField<>();
  /**
   * A PublishSubject, so a command sent while no view is subscribed is lost rather than replayed.
   */
  private final PublishSubject<String> commandSubject = PublishSubject.create();
  /**
   * A BehaviorSubject, so a late subscriber to isMembershipEnabled still gets the last computed
   * value.
   */
  private final BehaviorSubject<Boolean> membershipEnabledSubject = BehaviorSubject.create();

  private final ScreenPresenter navigator;
  private final UserStore userStore;

  public ProfileViewModel(
      BaseActivity context,
      UserStore userStore,
      NscRepository nscRepository,
      ScreenPresenter navigator) {
    super(context);

    // Each stream subscribed below only logs its errors with Timber.d, and in RxJava an error ends
    // that stream's subscription.
    this.userStore = userStore;
    this.navigator = navigator;

    // Country
    registerDisposable(
        nscRepository.getSelectedNsc()
            .map(nsc -> nsc.getCountry())
            .map(country -> country.getName())
            .subscribe(countryName::set, timber.log.Timber::d),
        nscRepository.getNationalSalesCompanies()
            .subscribe(nationalSalesCompanies -> {
              // The country row is hidden when there are zero or one sales companies. For example,
              // a list of one gives 1 <= 1, which hides it.
              this.countryHidden.set(nationalSalesCompanies.size() <= 1);
            }, timber.log.Timber::d),
        userStore.getUserHolder().observe()
            .subscribe(this::onUserChanged, timber.log.Timber::d),
        userStore.getSelectedVehicleState()
            .subscribe(this::onVehicleChanged, timber.log.Timber::d)
    );
  }

  public void changePin() {
    navigator.navigateToScreen(ServiceLocator.authFeature.changePinScreen());
  }

  public Observable<String> getCommandObservable() {
    return commandSubject;
  }

  /**
   * Emits true when the selected vehicle has MASTER access and its membership is ABSENT,
   * PROLONGATION or EXPIRED. For example, a MASTER vehicle with EXPIRED gives true, and a
   * non-master vehicle gives false.
   */
  public Observable<Boolean> getIsMemberShipStatusAlert() {
    return userStore.getSelectedVehicleState().map(vehicle -> {
      final MembershipState membershipState = vehicle.getMembership().getState();

      final boolean isMaster = vehicle.getAccessType() == UserVehicle.AccessType.MASTER;
      // Each emission also pushes "membership enabled" (MASTER and not DISABLED) to
      // membershipEnabledSubject. isMembershipEnabled therefore stays silent until this observable
      // has a subscriber.
      membershipEnabledSubject.onNext(isMaster && membershipState != MembershipState.DISABLED);

      return (membershipState == MembershipState.ABSENT
          || membershipState == MembershipState.PROLONGATION
          || membershipState == MembershipState.EXPIRED)
          && vehicle.getAccessType() != null && isMaster;
    });
  }

  /**
   * True only for a MASTER vehicle whose proof-of-ownership status is Expired or Requested; a null
   * access type counts as not master.
   */
  public Observable<Boolean> getIsProofOfOwnershipStatusAlert() {
    return userStore.getSelectedVehicleState().map(vehicle -> {
      final boolean isMaster = vehicle.getAccessType() != null
          && vehicle.getAccessType() == UserVehicle.AccessType.MASTER;

      boolean alert = false;
      if (isMaster) {
        final ProofOfOwnershipUserStatus status = vehicle.getProofOfOwnershipStatus();

        alert = (status == ProofOfOwnershipUserStatus.Expired) ||
            (status == ProofOfOwnershipUserStatus.Requested);
      }

      return alert;
    });
  }

  /**
   * Builds text such as "Version 2.1.0 (57)" from the installed package's versionName and
   * versionCode. If the package lookup fails, the error is logged and an empty string is returned.
   */
  public String getVersion() {
    String version = "";
    try {
      PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
      version = "Version " + pInfo.versionName + " (" + pInfo.versionCode + ")";
    } catch (PackageManager.NameNotFoundException e) {
      timber.log.Timber.d(e);
    }
    return version;
  }

  public Observable<Boolean> isMembershipEnabled() {
    // hide() hands out the subject as a plain Observable, so callers cannot push values into it.
    return membershipEnabledSubject.hide();
  }

  /**
   * Logs out in the store first, then restarts the app so no screen keeps the old session.
   */
  public void logout() {
    userStore.logout();
    ViewUtils.restartApp(getContext());
  }

  public void onFavoriteDealersClick() {
    navigator.navigateForResult(ServiceLocator.dealersFeature.favoritesScreen(false), 2);
  }

  public void openCarSettings() {
    SettingsLauncher.openCarSettings(getContext());
  }

  /**
   * An authenticated user gets a confirmation dialog through the command stream; otherwise logout
   * runs at once.
   */
  public void openCountries() {
    if (userStore.isAuthenticated()) {
      commandSubject.onNext(COMMAND_LOGOUT_DIALOG);
    } else {
      logout();
    }
  }

  /**
   * Reads the current selected vehicle synchronously. A membership in state ABSENT opens the
   * create-membership flow for a result, and any other state opens the membership details.
   */
  public void openMembership() {
    UserVehicle userVehicle = userStore.getSelectedVehicleState().getValue();
    if (userVehicle.getMembership().getState() == MembershipState.ABSENT) {
      navigator.navigateForResult(
          ServiceLocator.membershipFeature.createMembershipIntent(userVehicle, false),
          10000
      );
    } else {
      navigator.navigateToScreen(
          ServiceLocator.membershipFeature.createDetailsIntent(userVehicle)
      );
    }
  }

  public void openNotifications() {
    SettingsLauncher.openNotificationsSettings(getContext());
  }

  public void openOpenSourceLibraries() {
    SettingsLauncher.showOpenSourceLibraries(getContext());
  }

  public void openPrivacyAndSecurity() {
    SettingsLauncher.openPrivacySecuritySettings(getContext());
  }

  public void openProfile() {
    navigator.navigateToScreen(ServiceLocator.profileFeature.getUserProfileKey());
  }

  public void openProofOfOwner() {
    UserVehicle userVehicle = userStore.getSelectedVehicleState().getValue();

    navigator.navigateToScreen(
        ServiceLocator.proofOfOwnershipFeature.createScreen(userVehicle)
    );
  }

  public void register() {
    AuthNavigator.openSplash(getActivity());
  }

  /**
   * Refreshes every user-bound field. The login and processing flags are read from the store, not
   * from the user object.
   */
  protected void onUserChanged(User user) {
    this.userVerify.set(userStore.isAuthenticated());
    this.userWithTelematics.set(userStore.isProcessing());
    this.placeHolder.set(ViewUtils.createUserAvatar(getContext(), DimenRes.text_12, user));
    // The full name is shown only when both first and last name have values. For example, "Ann"
    // with an empty last name shows an empty string, not "Ann ".
    if (AppUtils.hasValue(user.getName()) && AppUtils.hasValue(user.getLastName())) {
      this.userName.set(String.format("%s %s", user.getName(), user.getLastName()));
    } else {
      this.userName.set("");
    }

    if (AppUtils.hasValue(user.getPhone())) {
      // On API 21 and up the phone is formatted for the default locale's country; older APIs use
      // the single-argument formatNumber.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.phoneNumber.set(PhoneNumberUtils.formatNumber(user.getPhone(), Locale.getDefault().getCountry()));
      } else {
        this.phoneNumber.set(PhoneNumberUtils.formatNumber(user.getPhone()));
      }
    } else {
      this.phoneNumber.set("");
    }

    // A user without a photo sets the URL to null, while placeHolder keeps the avatar generated
    // above.
    this.photo.set((user.getPhoto() != null ? user.getPhoto().getUrl() : null));
  }

  /**
   * Car settings are offered only when the store reports a telematics-only user and the selected
   * vehicle is accessed as MASTER.
   */
  protected void onVehicleChanged(UserVehicle vehicle) {
    this.userHasCarSettings.set(userStore.isTelematicsOnly() && vehicle.getAccessType() == UserVehicle.AccessType.MASTER);
  }
}
