/*
 * Request body for authByOtp: the phone, the OTP token from createUser's response, the code
 * itself, and identifiers of the EULA and privacy policy.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class AuthByOtpRequest {
    public final String phone;
    public final String otpToken;
    public final String otp;
    public final String eulaId;
    public final String privacyPolicyId;

    public AuthByOtpRequest(String phone, String otpToken, String otp, String eulaId, String privacyPolicyId) {
        this.phone = phone;
        this.otpToken = otpToken;
        this.otp = otp;
        this.eulaId = eulaId;
        this.privacyPolicyId = privacyPolicyId;
    }
}
