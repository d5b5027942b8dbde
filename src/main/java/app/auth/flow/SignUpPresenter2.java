/*
 * Runs the sign-up and sign-in steps of an auth flow, each returning the ScreenData of the next
 * screen as a Single. State carries between calls: userId from createUser (fetchStatus,
 * resendOtp), otpTicket from verifyOtp, confirmationPin from lookupVin and pinResponse from
 * verifyPin. Steps must run in that order; for example, submitPin sends otpTicket and
 * confirmationPin, and resolveNextStep reads pinResponse. The phone number is decrypted once, in
 * the constructor, from preferences.
 */
package app.auth.flow;

import features.otp.OtpService;
import app.pin.create.PinCreateSource;
import app.pin.enter.AccountDeleteAction;
import app.pin.enter.PinEnterRepository;
import app.profile.userdata.ImageUploader;
import auth.vin.VinLookupService;
import app.consents.util.ConsentsMapper;
import app.consents.data.ConsentsRepository;
import app.core.MainApplication;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.core2.AppPreferences;
import app.core2.RsaKeyStore;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthActions;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class SignUpPresenter2 implements AuthFlowStep, PinEnterRepository, OtpService, PinCreateSource, ImageUploader, VinLookupService, AccountDeleteAction {

	private final AuthRepo authRepo;
	private final UserStore userStore;
	private final NscRepository nscRepository;
	private final ConsentsRepository consentsRepo;

	private String userId;
	private String otpTicket;
	private String confirmationPin;

	private final String phoneNumber;
	private AuthByPinResponse pinResponse;

	public SignUpPresenter2(AuthRepo authRepo, UserStore userStore,
	                        NscRepository nscRepository,
	                        ConsentsRepository consentsRepo,
	                        RsaKeyStore keyStore) {
		this.authRepo = authRepo;
		this.userStore = userStore;
		this.nscRepository = nscRepository;
		this.consentsRepo = consentsRepo;
		phoneNumber = keyStore.decrypt("phone", AppPreferences.getPhone(MainApplication.getApp()));
	}

	/**
	 * Signs in with the stored session token and keeps the response for resolveNextStep. It saves
	 * new TokenData that keeps the session token and takes refresh, access and expiry from the
	 * response. It then zips user and vehicles (each retried up to three times, first item taken)
	 * with consents (an error gives an empty list, and the result is stored in userStore). A user
	 * needing agreement gets the EULA screen; otherwise resolveNextStep decides.
	 */
	@Override public Single<ScreenData> verifyPin(String pin) {
		TokenData tokenData = authRepo.getTokenData();
		return authRepo.authByPin(phoneNumber, pin, tokenData.sessionToken)
				.doOnSuccess(authResponse -> pinResponse = authResponse)
				.map(authResponse -> TokenData.create(tokenData.sessionToken,
						authResponse.refreshToken, authResponse.accessToken, authResponse.expiresIn))
				.flatMapCompletable(data -> io.reactivex.Completable.fromAction(() -> authRepo.saveTokenData(data)))
				.andThen(Single.zip(
						userStore.getUserHolder().observe().retry(3L).firstOrError(),
						userStore.getVehiclesHolder().observe().retry(3L).firstOrError(),
						consentsRepo.getConsents().map(ConsentsMapper::flatten).onErrorReturnItem(Collections.emptyList()).doOnSuccess(userStore::setConsents),
						UserZipFunction.instance)
						.subscribeOn(Schedulers.io())
				)
				.map(User::isAgreementRequired)
				.flatMap(agreementRequired -> agreementRequired ?
						Single.just(ServiceLocator.agreementFeature.eulaAgreementArguments()) :
						resolveNextStep());
	}

	/**
	 * Sends the selected NSC's current privacy policy id (null when it has none) and EULA id with
	 * phone, userId and code. It keeps the operation ticket for submitPin and goes to the VIN
	 * screen when the response asks for a VIN, otherwise to PIN creation.
	 */
	@Override public Single<ScreenData> verifyOtp(String code) {
		return nscRepository.getSelectedNsc().flatMap(company -> {
			String policyId = company.getActualPrivacyPolicy() != null ?
					company.getActualPrivacyPolicy().getId() : null;
			String termsOfUseId = company.getEulaInfo().getId();
			return authRepo.authByOtp(phoneNumber, userId, code, termsOfUseId, policyId);
		}).doOnSuccess(response -> otpTicket = response.otpOperationTicket)
				.map(authResponse -> authResponse.actions.evinceVIN ?
						ServiceLocator.authFeature.vinScreen(false) :
						ServiceLocator.authFeature.pinCreateScreen());
	}

	/**
	 * Needs pinResponse from verifyPin. It routes to the "KEY_NAME" screen when the server asks
	 * for a first name or surname, otherwise to the screen key that ends the auth flow.
	 */
	public Single<ScreenData> resolveNextStep() {
		AuthActions actions = pinResponse.actions;
		if (actions.setFirstName || actions.setSurname) {
			return Single.just(new ScreenData("KEY_NAME"));
		}
		return Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
	}

	/**
	 * The stored first name becomes the body message of the PIN entry screen.
	 */
	public Single<ScreenData> finishAuth() {
		String finishBodyMessage = AppPreferences.getFirstName(MainApplication.getApp());
		return Single.just(ServiceLocator.authFeature.pinEnterScreen(finishBodyMessage, true, true));
	}

	/**
	 * Creates the PIN with the ticket from verifyOtp and the pin from lookupVin, then signs in
	 * through verifyPin, so the result is the screen after sign-in.
	 */
	@Override public Single<ScreenData> submitPin(String pin) {
		return authRepo.createPin(phoneNumber, otpTicket, pin, confirmationPin).andThen(verifyPin(pin));
	}

	/**
	 * Repeats fetchStatus's createUser call, replacing userId, and completes without choosing a
	 * screen.
	 */
	@Override public io.reactivex.Completable resendOtp() {
		return authRepo.createUser(phoneNumber, nscRepository.getSelectedNscId())
				.doOnSuccess(response -> userId = response)
				.ignoreElement();
	}

	/**
	 * No lookup happens here: the argument is kept for submitPin, and the next screen is always
	 * PIN creation.
	 */
	@Override public Single<ScreenData> lookupVin(String confirmationPin) {
		this.confirmationPin = confirmationPin;
		return Single.just(ServiceLocator.authFeature.pinCreateScreen());
	}

	@Override public void run() {
		userStore.logout();
		ViewUtils.restartApp(MainApplication.getApp());
	}

	/**
	 * Registers the phone with the selected NSC, keeps the returned id for verifyOtp, and moves to
	 * the OTP screen.
	 */
	@Override public Single<ScreenData> fetchStatus() {
		return authRepo.createUser(phoneNumber, nscRepository.getSelectedNscId())
				.doOnSuccess(response -> userId = response)
				.flatMap(response -> Single.just(ServiceLocator.authFeature.otpScreen(phoneNumber, true)));
	}

	/**
	 * Builds the update entity from the held user with the new names; the photo id changes only
	 * when photoInfo is given. It sends the update, takes its first result and ends the flow.
	 */
	@Override public Single<ScreenData> uploadUserData(String firstName, String lastName, ImageInfo photoInfo) {
		return userStore.getUserHolder().asObservable()
				.map(user -> {
					UpdateUserEntity entity = user.getEntityForUpdate();
					entity.setName(firstName);
					entity.setLastName(lastName);
					if (photoInfo != null) {
						entity.setPhoto(photoInfo.getId());
					}
					return entity;
				})
				.flatMap(entity -> userStore.updateUser(entity).firstOrError())
				.flatMap(user -> Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS")));
	}

	// Combines the zipped user, vehicle and consent results; only the user is passed on.
	static User zipUser(User user, List vehicles, List consents) {
		return user;
	}
}
