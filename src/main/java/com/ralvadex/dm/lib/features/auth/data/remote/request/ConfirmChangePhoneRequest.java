/*
 * Second step of a phone change: sends back the OTP token from requestChangePhone together with
 * the received code.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class ConfirmChangePhoneRequest {

    public final String otpToken;
    public final String otp;

    public ConfirmChangePhoneRequest(String otpToken, String otp) {
        this.otpToken = otpToken;
        this.otp = otp;
    }
}
