/*
 * Request body for authByPin, combining phone and PIN with the session token that authByOtp
 * returned.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class AuthByPinRequest {
    public final String phone;
    public final String pin;
    public final String sessionToken;

    public AuthByPinRequest(String phone, String pin, String sessionToken) {
        this.phone = phone;
        this.pin = pin;
        this.sessionToken = sessionToken;
    }
}
