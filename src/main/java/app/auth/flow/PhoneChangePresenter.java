package app.auth.flow;

import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import features.otp.OtpService;
import features.phonechange.PhoneChangeService;
import features.phonechange.PhoneRequestService;

import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;
import com.ralvadex.dm.lib.features.profile.UserStore;

import e.a.b_2;
import e.a.t;
import e.a.y.l_2;

/**
 * Holds the new phone and OTP token between changePhone and verifyOtp on the same instance.
 */
public class PhoneChangePresenter implements AuthFlowStep, PhoneChangeService, OtpService, PhoneRequestService {

    private final AuthUsersMeRepo usersMeRepo;
    private final UserStore userStore;

    private String phone;
    private String otpToken;

    public PhoneChangePresenter(
            AuthUsersMeRepo usersMeRepo,
            UserStore userStore
    ) {
        this.usersMeRepo = usersMeRepo;
        this.userStore = userStore;
    }

    public t<ScreenData> completeFlow() {
        return t.b(ServiceLocator.authFeature.phoneInputScreen());
    }

    @Override
    public b_2 resendOtp() {
        // Resending repeats the change request and replaces otpToken, so only the newest code's
        // token is kept.
        return changePhone(phone).e();
    }

    @Override
    public t<ScreenData> verifyOtp(String code) {
        // Waits for user and vehicles to refresh before showing the confirmation screen.
        return usersMeRepo.confirmChangePhone(otpToken, code)
                .a(userStore.awaitUserAndVehiclesRefresh())
                .a(t.b(ServiceLocator.authFeature.phoneChangedScreen(phone)))
                .b(e.a.e0.b_2.b());
    }

    @Override
    public t<ScreenData> changePhone(String phone) {
        this.phone = phone;
        return usersMeRepo.requestChangePhone(phone)
                .c(otpTokenResponse -> this.otpToken = otpTokenResponse.otpToken)
                .a((l_2) ((l_2<OtpTokenResponse, e.a.v>) otpTokenResponse -> t.b(ServiceLocator.authFeature.otpScreen(phone, false))))
                .b(e.a.e0.b_2.b());
    }

    @Override
    public t<ScreenData> requestCode() {
        // This flow has no skip path, so the call always fails.
        return t.a(new IllegalStateException(this + " can not consumeAuthSkip"));
    }
}
