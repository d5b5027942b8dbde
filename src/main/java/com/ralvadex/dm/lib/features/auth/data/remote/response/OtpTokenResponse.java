/*
 * Response of createUser and requestChangePhone, carrying only the OTP token.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class OtpTokenResponse {
    public final String otpToken;

    public OtpTokenResponse(String otpToken) {
        this.otpToken = otpToken;
    }
}
