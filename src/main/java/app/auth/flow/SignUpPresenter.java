package app.auth.flow;

import app.AnalyticsEvent;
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

import e.a.b_2;
import e.a.t;
import e.a.v;
import e.a.y.f_2;
import e.a.y.l_2;

import java.util.Collections;
import java.util.List;

/**
 * Drives the sign-up screens, holding the chosen sales company, phone, user id, OTP response and
 * the value stored by lookupVin between steps, so calls must follow flow order on one instance.
 */
public class SignUpPresenter implements AuthFlowStep, NscCountryResolver, PhoneChangeService, PhoneRequestService, OtpService, PinCreateSource, PinEnterRepository, VinLookupService, ImageUploader {

    private final AnalyticsTracker analytics;
    private final AuthRepo authRepo;
    private final NscRepository nscRepo;
    private final UserStore userStore;
    private final ConsentsRepository consentsRepo;
    private final ServerConfigSource serverConfigRepo;

    private NationalSalesCompany selectedNsc;
    private String userId;
    private String phone;
    private boolean awaitingSignUp;
    private AuthByOtpResponse otpResponse;
    private String pin;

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

    /**
     * A skipped auth goes straight to phone entry with the stored company; otherwise one company
     * is resolved directly and more than one opens the selection screen. An empty company list
     * fails at get(0).
     */
    public t<ScreenData> startFlow() {

        if (authRepo.isAuthSkipped()) {
            authRepo.unskipAuth();
            return nscRepo.getSelectedNsc()
                    .c(nsc -> selectedNsc = nsc)
                    .a((l_2<NationalSalesCompany, v<? extends ScreenData>>) selected -> t.b(new ScreenData("KEY_PHONE")));
        }
        // Unskipping happens on both branches so a later requestCode is what sets the skip flag
        // again.
        authRepo.unskipAuth();
        return nscRepo.getNationalSalesCompanies()
                .a((l_2<List<NationalSalesCompany>, v<? extends ScreenData>>) nsc -> nsc.size() > 1
                        ? t.b(ServiceLocator.authFeature.nscSelectionScreen())
                        : resolveCountry(nsc.get(0))
                );
    }

    /**
     * Requires selectedNsc to be set by startFlow or resolveCountry first, or getId throws.
     */
    @Override
    public t<ScreenData> changePhone(String phone) {
        analytics.logEvent(AnalyticsEvent.PhoneInput_Main_NextButtonPushed);
        this.phone = phone;
        return authRepo.createUser(phone, selectedNsc.getId())
                .c(userId -> this.userId = userId)
                .c(unused -> awaitingSignUp = false)
                .d(unused -> ServiceLocator.authFeature.otpScreen(phone, false));
    }

    /**
     * Drops the session token and cached user and vehicles, then marks auth skipped so the next
     * startFlow reuses the stored company.
     */
    @Override
    public t<ScreenData> requestCode() {
        authRepo.setTokenData(TokenData.NULL);
        userStore.getUserHolder().clear();
        userStore.getVehiclesHolder().clear();
        authRepo.skipAuth();
        return t.b(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
    }

    /**
     * Re-creating the user issues a new code and may replace userId, so verifyOtp uses the latest
     * one.
     */
    @Override
    public b_2 resendOtp() {
        analytics.logEvent(AnalyticsEvent.SignUp_PhoneConfitmation_ResendCodeButtonPushed);
        return authRepo.createUser(phone, selectedNsc.getId())
                .c(userId -> this.userId = userId)
                .e();
    }

    /**
     * The server config is cleared before reloading so the config of a previously chosen company
     * cannot be served for the new one.
     */
    @Override
    public t<ScreenData> resolveCountry(NationalSalesCompany nsc) {
        selectedNsc = nsc;
        nscRepo.setNscId(nsc.getId());
        analytics.setUserProperty(AnalyticsEvent.UserProperties_UserNSC, nsc.getName());
        return b_2.e(serverConfigRepo::clear)
                .a(serverConfigRepo.getServerConfig(nsc.getId()))
                .a((l_2<ServerConfig, v<? extends ScreenData>>) config -> t.b(new ScreenData("KEY_PHONE")));
    }

    /**
     * The privacy policy id may be null when the company has none; the EULA info is assumed
     * present.
     */
    @Override
    public t<ScreenData> verifyOtp(String code) {
        analytics.logEvent(AnalyticsEvent.SignUp_PhoneConfitmation_OTPInput);
        String privacyPolicyId = selectedNsc.getActualPrivacyPolicy() != null ? selectedNsc.getActualPrivacyPolicy().getId() : null;
        return authRepo.authByOtp(phone, userId, code, selectedNsc.getEulaInfo().getId(), privacyPolicyId)
                .c(authResponse -> otpResponse = authResponse)
                .c((response) -> authRepo.setTokenData(TokenData.create(response.sessionToken, null, null, 0)))
                .a((l_2<AuthByOtpResponse, v<? extends ScreenData>>) authByOtpResponse -> {
                    AuthActions actions = authByOtpResponse.actions;
                    PinMode pinMode = actions.pinMode;
                    if (pinMode == PinMode.SignIn) {
                        // awaitingSignUp is true only after fetchStatus, sending an existing
                        // account to VIN or PIN creation instead of PIN entry.
                        if (awaitingSignUp)
                            if (actions.evinceVIN)
                                return t.b(ServiceLocator.authFeature.vinScreen(true));
                            else
                                return t.b(ServiceLocator.authFeature.pinCreateScreen());
                        return t.b(ServiceLocator.authFeature.pinEnterScreen(null, true, false));
                    } else if (pinMode == PinMode.SignUp) {
                        if (actions.evinceVIN)
                            return t.b(ServiceLocator.authFeature.vinScreen(false));
                        // VIN is checked before the halt flag, so a response with both goes to the
                        // VIN screen.
                        if (actions.haltRegistration)
                            return t.a(new Error("haltRegistration"));
                        return t.b(ServiceLocator.authFeature.pinCreateScreen());
                    }
                    return t.a(new Error("wrong pinmode " + ""));
                });
    }

    /**
     * this.pin holds the value set by lookupVin and is null if that step was skipped.
     */
    @Override
    public t<ScreenData> submitPin(String pin) {
        analytics.logEvent(AnalyticsEvent.SignUp_PinCreating_PinInput2);
        return authRepo.createPin(phone, otpResponse.otpOperationTicket, pin, this.pin)
                .a(verifyPin(pin));
    }

    @Override
    public t<ScreenData> lookupVin(String vin) {
        // The VIN is kept in the pin field and later sent as the fourth createPin argument.
        this.pin = vin;
        return t.b(ServiceLocator.authFeature.pinCreateScreen());
    }

    @Override
    public t<ScreenData> verifyPin(String pin) {
        // Tokens are saved before the user is read; take(3)-style limits (b(3L)) bound how many
        // cached emissions are awaited before the first is used.
        return authRepo.authByPin(phone, pin, otpResponse.sessionToken)
                .d(response -> TokenData.create(otpResponse.sessionToken, response.refreshToken, response.accessToken, response.expiresIn))
                .b(data -> b_2.e(() -> authRepo.saveTokenData(data)))
                .a(
                        userStore.getUserHolder().observe().b(3L).c().a((l_2) ((l_2<User, v>) user -> {
                            // A user saved under another company is moved to the selected one and
                            // saved before continuing.
                            if (!user.getNationalSalesCompany().getId().equals(selectedNsc.getId())) {
                                user.setNationalSalesCompany(selectedNsc);
                                analytics.setUserProperty(AnalyticsEvent.UserProperties_UserNSC, selectedNsc.getName());
                                return userStore.saveUser(user).c();
                            }
                            return t.b(user);
                        }))
                                .a((l_2) ((l_2<User, v>) user -> userStore.getVehiclesHolder().observe().b(3L).c()))
                                // consents are stored as a side effect, only the vehicles list is passed on
                                .a(consentsRepo.getConsents()
                                        .d((l_2<ConsentsSettings, List>) ConsentsMapper::toConsentList)
                                        .a(Collections.emptyList())
                                        .c((f_2<List>) userStore::saveConsents), (vehicles, consents) -> vehicles)
                                .b(e.a.e0.b_2.b()))
                .a((f_2<Throwable>) e -> authRepo.clear())
                .a((l_2<List, v<? extends ScreenData>>) vehicles -> {
                    AuthActions actions = otpResponse.actions;
                    // Either name field requested by the server sends the user to the name screen
                    // instead of ending the flow.
                    if (actions.setFirstName || actions.setSurname) {
                        return t.b(new ScreenData("KEY_NAME"));
                    }
                    return t.b(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS"));
                });
    }

    @Override
    public t<ScreenData> fetchStatus() {
        // Uses the stored company id rather than selectedNsc, so it works before a company is
        // chosen here.
        return authRepo.createUser(phone, nscRepo.getSelectedNscId())
                .c(userId -> this.userId = userId)
                .c(unused -> awaitingSignUp = true)
                .a((l_2<String, v<? extends ScreenData>>) unused -> t.b(ServiceLocator.authFeature.otpScreen(phone, true)));
    }

    @Override
    public t<ScreenData> uploadUserData(String firstName, String lastName, ImageInfo uploadedImage) {
        return userStore.getUserHolder().get().d(user -> {
            UpdateUserEntity updateUserEntity = user.getEntityForUpdate();
            updateUserEntity.setName(firstName);
            updateUserEntity.setLastName(lastName);
            // A null image leaves the current photo unchanged.
            if (uploadedImage != null) {
                updateUserEntity.setPhoto(uploadedImage.getId());
            }
            return updateUserEntity;
        }).a((l_2) ((l_2<UpdateUserEntity, v>) entity -> userStore.updateUser(entity).c()))
                .a((l_2<User, v<? extends ScreenData>>) user -> t.b(new ScreenData("TEMP STRING FOR TERMINATE AUTH FLOWS")));
    }
}
