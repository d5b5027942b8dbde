/*
 * Declares the two remote calls: verifying a code yields a ScreenData, and resending only signals
 * completion.
 */
package features.otp;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.navigation.ScreenData;

public interface OtpService {
    Single<ScreenData> verifyOtp(String otp);
    Completable resendOtp();
}
