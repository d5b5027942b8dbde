/*
 * Runs a phone-number change through an OTP check. changePhone records the new number, asks
 * usersMeRepo for a change, keeps the returned OTP token and moves to the OTP screen. resendOtp
 * repeats that request for the stored number. verifyOtp confirms with the stored token and the
 * entered code, waits for the user and vehicles to refresh, then opens the phone-changed screen.
 * changePhone must therefore run before resendOtp or verifyOtp. Network work subscribes on the
 * RxJava io scheduler.
 */
package app.auth.flow;

import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import features.otp.OtpService;
import features.phonechange.PhoneChangeService;
import features.phonechange.PhoneRequestService;

import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public class PhoneChangePresenter implements AuthFlowStep, PhoneChangeService, OtpService, PhoneRequestService {

    private final AuthUsersMeRepo usersMeRepo;
    private final UserStore userStore;

    /**
     * Set synchronously in changePhone, before the request is subscribed; resendOtp and the
     * phone-changed screen read it later.
     */
    private String phone;
    /**
     * Null until a changePhone request succeeds; verifyOtp passes it to confirmChangePhone.
     */
    private String otpToken;

    public PhoneChangePresenter(
            AuthUsersMeRepo usersMeRepo,
            UserStore userStore
    ) {
        this.usersMeRepo = usersMeRepo;
        this.userStore = userStore;
    }

    public Single<ScreenData> completeFlow() {
        return Single.just(ServiceLocator.authFeature.phoneInputScreen());
    }

    @Override
    public Completable resendOtp() {
        // Reuses the whole changePhone request, so a successful resend overwrites otpToken; the
        // screen it would emit is dropped.
        return changePhone(phone).ignoreElement();
    }

    @Override
    public Single<ScreenData> verifyOtp(String code) {
        // The steps run in order: confirm, then refresh, then screen; if either of the first two
        // fails, the Single errors without a screen.
        return usersMeRepo.confirmChangePhone(otpToken, code)
                .andThen(userStore.awaitUserAndVehiclesRefresh())
                .andThen(Single.just(ServiceLocator.authFeature.phoneChangedScreen(phone)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<ScreenData> changePhone(String phone) {
        this.phone = phone;
        return usersMeRepo.requestChangePhone(phone)
                .doOnSuccess(otpTokenResponse -> this.otpToken = otpTokenResponse.otpToken)
                .flatMap((Function) ((Function<OtpTokenResponse, io.reactivex.SingleSource>) otpTokenResponse -> Single.just(ServiceLocator.authFeature.otpScreen(phone, false))))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<ScreenData> requestCode() {
        // The error is delivered to the subscriber rather than thrown by this call.
        return Single.error(new IllegalStateException(this + " can not consumeAuthSkip"));
    }
}
