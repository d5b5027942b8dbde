/*
 * Holds the state and actions of the one-time-code screen. The constructor reads the phone and a
 * forgot-PIN flag from the arguments bundle, then starts a 60-second countdown that drives the
 * bindable resend text and enabled flag. Verify and resend calls go through the OTP service, are
 * observed on the main thread, and are registered as disposables. A verify attempt emits true or
 * false on a result subject, and for two known API error codes it also emits dialog data.
 * Subclasses change what follows a success by overriding onOtpVerified.
 */
package features.otp;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.session.rx.ProgressAwareErrorObserver;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class OtpViewModel extends BaseViewModel {

    /**
     * Holds the screen presenter; it is used to exit and to navigate after a verified code.
     */
    private final ScreenPresenter authRepository;
    private final OtpService otpService;
    private final String phone;
    private final boolean isForgotPin;
    /**
     * At most one countdown runs at a time, because startResendTimer cancels the previous timer
     * before it creates the next one.
     */
    private CountDownTimer resendTimer;

    /**
     * Bound by the layout. Each tick sets the text to the remaining seconds and the flag to false;
     * finishing sets the resend label and the flag to true.
     */
    public ObservableField<String> resendText = new ObservableField<>("");
    public ObservableBoolean resendEnabled = new ObservableBoolean(false);
    /**
     * PublishSubject does not replay, so a subscriber added after an emission never sees that
     * emission.
     */
    private PublishSubject<Boolean> verificationResult = PublishSubject.create();
    private PublishSubject<ErrorDialogData> errorSubject = PublishSubject.create();

    public OtpViewModel(BaseActivity activity, OtpService otpService,
                        Bundle args,
                        ScreenPresenter presenter) {
        super(activity);
        this.otpService = otpService;
        // A missing PHONE key gives null, and a missing IS_FORGOT_PIN key reads as false.
        phone = args.getString("PHONE");
        authRepository = presenter;
        isForgotPin = args.getBoolean("IS_FORGOT_PIN");
        // Resend starts disabled and becomes available when the 60-second countdown finishes.
        startResendTimer(60);
    }


    protected void startResendTimer(int timeout) {
        if (resendTimer != null) resendTimer.cancel();
        // The timeout is in seconds. For 60 the timer runs 60000 ms and ticks every 1000 ms; the
        // long literal keeps the multiplication in long arithmetic.
        resendTimer = new CountDownTimer(timeout*1000L, 1000L) {

            @Override
            public void onFinish() {
                resendText.set(getContext().getString(ResourceIds.resend_sms));
                resendEnabled.set(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                resendEnabled.set(false);
                String template = getContext().getString(ResourceIds.resend_sms_delay);
                // Integer division drops the fraction, so 59500 ms left shows as 59.
                resendText.set(String.format(Locale.getDefault(), template, millisUntilFinished / 1000));
            }

        };
        resendTimer.start();
    }


    public void onBackClicked() {
        authRepository.exit();
    }


    public String getTitle() {
        return getString(
                isForgotPin ? ResourceIds.forgot_pin : ResourceIds.phone_confirmation );
    }


    /**
     * Returned as a plain Observable; onNext is called on it only inside this class.
     */
    public io.reactivex.Observable<ErrorDialogData> getErrorSubject() {
        return errorSubject;
    }


    public io.reactivex.Observable<Boolean> getVerificationResult() {
        return verificationResult;
    }


    public String getPhone() {
        return phone;
    }


    /**
     * Asks the service to send a new code. When the call completes, the countdown restarts, and
     * its ticks set resendEnabled back to false.
     */
    public void resendCode() {
        // observeOn moves the completion callback to the main thread, where the bound fields and
        // the new timer are touched.
        io.reactivex.Completable subject = otpService.resendOtp().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                startResendTimer(60);
            }
        };

        subject.subscribeWith(observer);
        // The observer is registered under its Disposable type, which ties the pending request to
        // the view model's registered disposables.
        registerDisposable((Disposable) observer);
    }


    /**
     * Verifies the entered code. On success, true is emitted before onOtpVerified runs. On
     * failure, onVerifyFailed runs first, so any error dialog data is published before false.
     */
    public void verifyOtp(String otp) {
        Single<ScreenData> subject = otpService.verifyOtp(otp).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(getBaseActivity()) {
            @Override
            public void onSuccess(ScreenData nextScreenData) {
                super.onSuccess(nextScreenData);
                verificationResult.onNext(true);
                onOtpVerified(nextScreenData);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                onVerifyFailed(t);
                verificationResult.onNext(false);
            }

        };

        subject.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }


    /**
     * The default success step navigates to the returned screen data. An override that skips super
     * also skips this navigation.
     */
    protected void onOtpVerified(ScreenData ctx) {
        authRepository.navigateToScreen(ctx);
    }


    /**
     * Only an ApiResponseException carrying OtpIncorrect or OtpObsolete produces dialog data. A
     * network error, or an API error with any other code, emits nothing here.
     */
    protected void onVerifyFailed(Throwable t) {
        if (t instanceof ApiResponseException) {
            ErrorCode code = ((ApiResponseException) t).error.code;
            if (code == ErrorCode.OtpIncorrect) {
                ErrorDialogData data = new ErrorDialogData(ResourceIds.otp_token_incorrect_title,
                        ResourceIds.otp_token_incorrect_description);
                errorSubject.onNext(data);
            } else if (code == ErrorCode.OtpObsolete) {
                ErrorDialogData data = new ErrorDialogData(ResourceIds.otp_obsolete_title,
                        ResourceIds.otp_obsolete_description);
                errorSubject.onNext(data);
            }

        }
    }

    /**
     * Pairs the string resource ids for an error dialog's title and description. Because it is an
     * inner class, each instance also holds a reference to its view model.
     */
    class ErrorDialogData {
        final int titleRes;
        final int descriptionRes;

        ErrorDialogData(int titleRes, int descriptionRes) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }
    }

}
