/*
 * Drives phone sign-up or sign-in. startFlow or resolveCountry fixes the national sales company
 * (NSC). changePhone or fetchStatus creates the user and opens the OTP screen. verifyOtp checks
 * the code and picks the next screen from the PIN mode and action flags. submitPin creates the PIN
 * and then runs verifyPin, which stores tokens, syncs the user's NSC, loads vehicles and consents,
 * and asks for a name if needed. Mutable fields carry state between these calls, so the order
 * matters: NSC first, then phone, OTP, then PIN.
 */
package app.auth.flow;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.consents.data.ConsentsRepository;
import app.consents.util.ConsentsMapper;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.pin.create.PinCreateSource;
import app.pin.enter.PinEnterRepository;
import app.profile.userdata.ImageUploader;
import auth.vin.VinLookupService;
import features.otp.OtpService;
import features.phonechange.PhoneChangeService;
import features.phonechange.PhoneRequestService;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthActions;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.PinMode;
import com.ralvadex.dm.lib.features.auth.ui.nsc.NscCountryResolver;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class SignUpPresenter implements AuthFlowStep, NscCountryResolver, PhoneChangeService, PhoneRequestService, OtpService, PinCreateSource, PinEnterRepository, VinLookupService, ImageUploader {

    private final AnalyticsTracker analytics;
    private final AuthRepo authRepo;
    private final NscRepository nscRepo;
    private final UserStore userStore;
    private final ConsentsRepository consentsRepo;
    private final ServerConfigSource serverConfigRepo;

    /**
     * Set by startFlow's skipped-auth path or by resolveCountry; changePhone, resendOtp, verifyOtp
     * and verifyPin dereference it directly.
     */
    private NationalSalesCompany selectedNsc;
    private String userId;
    private String phone;
    /**
     * changePhone sets it false and fetchStatus sets it true; only verifyOtp's SignIn branch reads
     * it.
     */
    private boolean awaitingSignUp;
    /**
     * Kept from verifyOtp; submitPin takes its otpOperationTicket, and verifyPin takes its session
     * token and action flags.
     */
    private AuthByOtpResponse otpResponse;
    private String vin;

    public SignUpPresenter(AnalyticsTracker analytics,
                           AuthRepo authRepo,
                           NscRepository nscRepo,
                           UserStore userStore,
                           ConsentsRepository consentsRepo,
                           ServerConfigSource serverConfigRepo
    ) {
        this.analytics = analytics;
        this.authRepo = authRepo;
        this.nscRepo = nscRepo;
        this.userStore = userStore;
        this.consentsRepo = consentsRepo;
        this.serverConfigRepo = serverConfigRepo;
    }

    public Single<ScreenData> startFlow() {

        // If auth was skipped, the flow reuses the stored NSC and goes straight to the phone step,
        // with no server-config reload.
        if (authRepo.isAuthSkipped()) {
            authRepo.unskipAuth();
            return nscRepo.getSelectedNsc()
                    .doOnSuccess(nsc -> selectedNsc = nsc)
                    .flatMap((Function<NationalSalesCompany, SingleSource<? extends ScreenData>>) selected -> Single.just(new ScreenData("KEY_PHONE")));
        }
        // Auth is unskipped on both paths before any request runs.
        authRepo.unskipAuth();
        // With more than one company the selection screen opens; with exactly one, resolveCountry
        // runs for it directly. For example, 3 companies give the selection screen and 1 gives the
        // phone step. An empty list makes get(0) throw inside flatMap, which errors the Single.
        return nscRepo.getNationalSalesCompanies()
                .flatMap((Function<List<NationalSalesCompany>, SingleSource<? extends ScreenData>>) nsc -> nsc.size() > 1
                        ? Single.just(ServiceLocator.authFeature.nscSelectionScreen())
                        : resolveCountry(nsc.get(0))
                );
    }

    @Override
    public Single<ScreenData> changePhone(String phone) {
        analytics.logEvent(ResourceIds.PhoneInput_Main_NextButtonPushed);
        this.phone = phone;
        // phone is stored before subscription, but userId is stored only once createUser succeeds.
        return authRepo.createUser(phone, selectedNsc.getId())
                .doOnSuccess(userId -> this.userId = userId)
                .doOnSuccess(unused -> awaitingSignUp = false)
                .map(unused -> ServiceLocator.authFeature.otpScreen(phone, false));
    }

    @Override
    public Single<ScreenData> requestCode() {
        // Tokens and the user and vehicle holders are cleared before skipAuth, so a later
        // startFlow sees the skipped state.
        authRepo.setTokenData(TokenData.NULL);
        userStore.getUserHolder().reset();
        userStore.getVehiclesHolder().reset();
        authRepo.skipAuth();
        return Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
    }

    @Override
    public Completable resendOtp() {
        analytics.logEvent(ResourceIds.SignUp_PhoneConfitmation_ResendCodeButtonPushed);
        // Only userId is refreshed; awaitingSignUp keeps the value set by the earlier phone step.
        return authRepo.createUser(phone, selectedNsc.getId())
                .doOnSuccess(userId -> this.userId = userId)
                .ignoreElement();
    }

    @Override
    public Single<ScreenData> resolveCountry(NationalSalesCompany nsc) {
        selectedNsc = nsc;
        // The NSC id and analytics property are set when resolveCountry is called. The config
        // clear is deferred until subscription, so it happens just before the config for the new
        // NSC is fetched.
        nscRepo.setNscId(nsc.getId());
        analytics.setUserProperty(ResourceIds.UserProperties_UserNSC, nsc.getName());
        return Completable.fromAction(serverConfigRepo::clear)
                .andThen(serverConfigRepo.getServerConfig(nsc.getId()))
                .flatMap((Function<ServerConfig, SingleSource<? extends ScreenData>>) config -> Single.just(new ScreenData("KEY_PHONE")));
    }

    @Override
    public Single<ScreenData> verifyOtp(String code) {
        analytics.logEvent(ResourceIds.SignUp_PhoneConfitmation_OTPInput);
        // A missing privacy policy is sent as null, while the EULA info is dereferenced
        // unconditionally.
        String privacyPolicyId = selectedNsc.getActualPrivacyPolicy() != null ? selectedNsc.getActualPrivacyPolicy().getId() : null;
        // Once auth succeeds, a session-only TokenData (null refresh and access tokens, expiry 0)
        // is saved before the branch below runs.
        return authRepo.authByOtp(phone, userId, code, selectedNsc.getEulaInfo().getId(), privacyPolicyId)
                .doOnSuccess(authResponse -> otpResponse = authResponse)
                .doOnSuccess((response) -> authRepo.setTokenData(TokenData.create(response.sessionToken, null, null, 0)))
                .flatMap((Function<AuthByOtpResponse, SingleSource<? extends ScreenData>>) authByOtpResponse -> {
                    AuthActions actions = authByOtpResponse.actions;
                    PinMode pinMode = actions.pinMode;
                    // In SignIn mode with awaitingSignUp true, the next screen is the VIN screen
                    // if evinceVIN is set, otherwise PIN creation. With awaitingSignUp false, PIN
                    // entry follows. In SignUp mode, evinceVIN is checked before haltRegistration,
                    // so both set gives the VIN screen. Any other mode errors.
                    if (pinMode == PinMode.SignIn) {
                        if (awaitingSignUp)
                            if (actions.evinceVIN)
                                return Single.just(ServiceLocator.authFeature.vinScreen(true));
                            else
                                return Single.just(ServiceLocator.authFeature.pinCreateScreen());
                        // Reached only when awaitingSignUp is false, because the nested if/else
                        // returns on both of its arms.
                        return Single.just(ServiceLocator.authFeature.pinEnterScreen(null, true, false));
                    } else if (pinMode == PinMode.SignUp) {
                        if (actions.evinceVIN)
                            return Single.just(ServiceLocator.authFeature.vinScreen(false));
                        if (actions.haltRegistration)
                            return Single.error(new Error("haltRegistration"));
                        return Single.just(ServiceLocator.authFeature.pinCreateScreen());
                    }
                    return Single.error(new Error("wrong pinmode " + ""));
                });
    }

    /**
     * vin holds the value set by lookupVin and is null if that step was skipped.
     */
    @Override
    public Single<ScreenData> submitPin(String pin) {
        analytics.logEvent(ResourceIds.SignUp_PinCreating_PinInput2);
        // verifyPin(pin) is called here, building its Single and reading otpResponse, but andThen
        // subscribes to it only after createPin completes.
        return authRepo.createPin(phone, otpResponse.otpOperationTicket, pin, vin)
                .andThen(verifyPin(pin));
    }

    @Override
    public Single<ScreenData> lookupVin(String vin) {
        // The VIN is kept and later sent as the fourth createPin argument.
        this.vin = vin;
        return Single.just(ServiceLocator.authFeature.pinCreateScreen());
    }

    @Override
    public Single<ScreenData> verifyPin(String pin) {
        // The pipeline runs in order: authByPin, then save tokens, then user (retried up to three
        // times), then vehicles (retried up to three times). Consents are zipped in, and their
        // errors become an empty list. An error at any earlier step runs authRepo.clear and fails
        // the Single.
        return authRepo.authByPin(phone, pin, otpResponse.sessionToken)
                .map(response -> TokenData.create(otpResponse.sessionToken, response.refreshToken, response.accessToken, response.expiresIn))
                .flatMapCompletable(data -> Completable.fromAction(() -> authRepo.saveTokenData(data)))
                .andThen(
                        userStore.getUserHolder().observe().retry(3L).firstOrError().flatMap((Function) ((Function<User, SingleSource>) user -> {
                            // When the server user's NSC id differs from the one chosen in this
                            // flow, the chosen NSC is written into the user and saved; otherwise
                            // the user passes through unchanged.
                            if (!user.getNationalSalesCompany().getId().equals(selectedNsc.getId())) {
                                user.setNationalSalesCompany(selectedNsc);
                                analytics.setUserProperty(ResourceIds.UserProperties_UserNSC, selectedNsc.getName());
                                return userStore.saveUser(user).firstOrError();
                            }
                            return Single.just(user);
                        }))
                                .flatMap((Function) ((Function<User, SingleSource>) user -> userStore.getVehiclesHolder().observe().retry(3L).firstOrError()))
                                // consents are stored as a side effect, only the vehicles list is passed on
                                .zipWith(consentsRepo.getConsents()
                                        .map((Function<ConsentsSettings, List>) ConsentsMapper::flatten)
                                        .onErrorReturnItem(Collections.emptyList())
                                        .doOnSuccess((Consumer<List>) userStore::setConsents), (vehicles, consents) -> vehicles)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .doOnError((Consumer<Throwable>) e -> authRepo.clear())
                .flatMap((Function<List, SingleSource<? extends ScreenData>>) vehicles -> {
                    // The flags come from the OTP response, not the PIN response; either name flag
                    // leads to the name screen, so the flow stops there.
                    AuthActions actions = otpResponse.actions;
                    if (actions.setFirstName || actions.setSurname) {
                        return Single.just(new ScreenData("KEY_NAME"));
                    }
                    // This ScreenData key is the same one that requestCode and uploadUserData
                    // emit.
                    return Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
                });
    }

    @Override
    public Single<ScreenData> fetchStatus() {
        // Uses the NSC id stored in nscRepo rather than selectedNsc, and sets awaitingSignUp true;
        // that flag makes verifyOtp's SignIn branch lead to the VIN or PIN-creation screen.
        return authRepo.createUser(phone, nscRepo.getSelectedNscId())
                .doOnSuccess(userId -> this.userId = userId)
                .doOnSuccess(unused -> awaitingSignUp = true)
                .flatMap((Function<String, SingleSource<? extends ScreenData>>) unused -> Single.just(ServiceLocator.authFeature.otpScreen(phone, true)));
    }

    @Override
    public Single<ScreenData> uploadUserData(String firstName, String lastName, ImageInfo uploadedImage) {
        // Builds the update from the current user's entity, overwriting first and last name.
        return userStore.getUserHolder().asObservable().map(user -> {
            UpdateUserEntity updateUserEntity = user.getEntityForUpdate();
            updateUserEntity.setName(firstName);
            updateUserEntity.setLastName(lastName);
            // Without an uploaded image, the photo keeps whatever getEntityForUpdate supplied.
            if (uploadedImage != null) {
                updateUserEntity.setPhoto(uploadedImage.getId());
            }
            return updateUserEntity;
        }).flatMap((Function) ((Function<UpdateUserEntity, SingleSource>) entity -> userStore.updateUser(entity).firstOrError()))
                .flatMap((Function<User, SingleSource<? extends ScreenData>>) user -> Single.just(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS")));
    }

    // Combines the zipped vehicle and consent lists; only the vehicles are passed on.
    static List firstList(List vehicles, List consents) {
        return vehicles;
    }
}
