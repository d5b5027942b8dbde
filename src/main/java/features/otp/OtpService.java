package features.otp;

import e.a.b_2;
import e.a.t;

import app.navigation.ScreenData;

public interface OtpService {
    /**
     * Returns the next screen to show once the code is accepted; resendOtp completes with no
     * value.
     */
    t<ScreenData> verifyOtp(String otp);
    b_2 resendOtp();
}
