/*
 * Backs the profile settings screen. loadProfile publishes the edit and guest flags from the
 * authentication state, then for a signed-in user reads the current User and maps it onto three
 * toggles and a pair of vehicle flags. Toggle changes arrive through onSettingChanged, which picks
 * an update mapper by id and sends the edited user entity through updateProfile behind a progress
 * indicator. The service fields are injected after construction, so no member may use them before
 * the injector has run.
 */
package app.inbox.settings;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.agreement.service.AgreementService;
import app.core2.Tagged;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.functional.Function;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class ProfileSettingsViewModel extends BaseViewModel {

	public final ObservableBoolean dmsIntegrationEnabled = new ObservableBoolean(false);
	public final ObservableBoolean dataAnalysisEnabled = new ObservableBoolean(false);
	public final ObservableBoolean nameSharingEnabled = new ObservableBoolean(false);
	/**
	 * BehaviorSubjects replay their latest value, so views that subscribe after loadProfile still
	 * get the current flags.
	 */
	public BehaviorSubject<Tagged<Boolean>> userFlags = BehaviorSubject.create();
	public BehaviorSubject<Boolean> canEditProfile = BehaviorSubject.create();
	public BehaviorSubject<Boolean> canEditVehicle = BehaviorSubject.create();
	public BehaviorSubject<Boolean> isGuest = BehaviorSubject.create();
	UserStore userStore;
	AgreementService agreementService;
	NscRepository nscRepository;
	private final ScreenPresenter router;

	public ProfileSettingsViewModel(BaseActivity baseActivity, ScreenPresenter router) {
		super(baseActivity);
		this.router = router;
	}

	protected void applyUser(User u) {
		dmsIntegrationEnabled.set(u.isDmsIntegrationEnabled());
		dataAnalysisEnabled.set(u.isDataAnalysisEnabled());
		nameSharingEnabled.set(u.isNameSharingWithDeviceOwnerEnabled());

		UserStore.UserState userState = userStore.getUserState();
		UserVehicle userVehicle = userStore.getSelectedVehicleState().getValue();

		// Needs a selected vehicle value with a membership; a null vehicle would throw here.
		MembershipState membershipState = userVehicle.getMembership().getState();
		ProofOfOwnershipUserStatus pooStatus = userVehicle.getProofOfOwnershipStatus();

		// A null access type counts as not master.
		boolean isMasterAccess = userVehicle.getAccessType() != null
				&& userVehicle.getAccessType() == UserVehicle.AccessType.MASTER;
		// Telematics counts as active only for the two telematics user states, and then only if
		// the membership is not absent, in prolongation or expired; for example TELEMATICS_RCC
		// with PROLONGATION yields false.
		boolean isTelematicsActive = userState == UserStore.UserState.TELEMATICS_ONLY || userState == UserStore.UserState.TELEMATICS_RCC;
		if (isTelematicsActive) {
			boolean isTelematicsInactive = membershipState == MembershipState.ABSENT
					|| membershipState == MembershipState.PROLONGATION
					|| membershipState == MembershipState.EXPIRED;
			isTelematicsActive = !isTelematicsInactive;
		}

		boolean isPooExpiredOrRequested = pooStatus == ProofOfOwnershipUserStatus.Requested
				|| pooStatus == ProofOfOwnershipUserStatus.Expired;

		// The Tagged value carries the proof-of-ownership flag first and the telematics-and-master
		// flag second.
		userFlags.onNext(new Tagged<>(isPooExpiredOrRequested, isTelematicsActive && isMasterAccess)
		);
	}

	public void loadProfile() {

		canEditProfile.onNext(userStore.isAuthenticated());
		canEditVehicle.onNext(userStore.isAuthenticated());

		// Short-circuit evaluation keeps an unauthenticated user from reaching the vehicle lookup
		// and makes isGuest false for that user.
		isGuest.onNext(userStore.isAuthenticated()
				&& userStore.getSelectedVehicleState().getValue().getAccessType() == UserVehicle.AccessType.GUEST);

		// For an unauthenticated user nothing is loaded, so the state goes straight to CONTENT.
		this.dataState.setState(DataState.LOADING);
		if (userStore.isAuthenticated()) {
			Single<User> single = userStore.getUserHolder().asObservable().observeOn(AndroidSchedulers.mainThread());
			ErrorReportingSuccessObserver<User> observer = new ErrorReportingSuccessObserver<User>(getBaseActivity()) {
				@Override
				public void onSuccess(User u) {
					super.onSuccess(u);
					applyUser(u);
					// applyUser runs before CONTENT, so the toggles are set by the time the
					// content shows.
					dataState.setState(DataState.CONTENT);
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					// Errors end in the plain ERROR state rather than in one that carries the
					// throwable.
					dataState.setState(DataState.ERROR);
				}
			};
			single.subscribeWith(observer);
			registerDisposable((Disposable) observer);
		} else {
			this.dataState.setState(DataState.CONTENT);
		}
	}

	public void openProofOfOwner() {
		UserVehicle vehicle = userStore.getSelectedVehicleState().getValue();
		router.navigateToScreen(ServiceLocator.proofOfOwnershipFeature.createScreen(vehicle));
	}

	@Override
	public void retry() {
		// loadProfile resets the state to LOADING itself, so retry needs no extra step.
		loadProfile();
	}

	/**
	 * Ids other than 1, 2 and 3 change nothing.
	 */
	public void onSettingChanged(int id, View view, boolean isChecked) {
		if (id == 1) {
			updateProfile(new ConsentUpdateMapper(isChecked));
		} else if (id == 2) {
			updateProfile(new ProofUpdateMapper(isChecked));
		} else if (id == 3) {
			updateProfile(new LocationUpdateMapper(isChecked));
		}
	}

	/**
	 * Reads the current user, turns it into an update entity, lets the mapper edit it and sends
	 * it; firstOrError ends the chain after the first update result, so later emissions of the
	 * user holder send no further updates.
	 */
	protected void updateProfile(Function<UpdateUserEntity, UpdateUserEntity> uo) {
		Single single = userStore.getUserHolder().observe()
				.map(User::getEntityForUpdate)
				.map(uo::apply)
				.flatMap(userStore::updateUser).firstOrError()
				.observeOn(AndroidSchedulers.mainThread());
		ProgressAwareSuccessObserver observer = new ProgressAwareSuccessObserver<>(getBaseActivity());
		single.subscribeWith(observer);
		registerDisposable((Disposable) observer);
	}
}
