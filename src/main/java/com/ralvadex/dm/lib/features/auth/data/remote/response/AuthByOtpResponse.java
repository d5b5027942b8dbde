/*
 * Result of authByOtp: a session token later sent in AuthByPinRequest, an otpOperationTicket later
 * sent in SetPinRequest, and the AuthActions that say what comes next.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class AuthByOtpResponse {

    public final String sessionToken;
    public final String otpOperationTicket;
    public final AuthActions actions;

    public AuthByOtpResponse(String sessionToken, String otpOperationTicket, AuthActions actions) {
        this.sessionToken = sessionToken;
        this.otpOperationTicket = otpOperationTicket;
        this.actions = actions;
    }

    @Override
    public String toString() {
        return "AuthByOtpResponse{" +
                "sessionToken='" + sessionToken + '\'' +
                ", otpOperationTicket='" + otpOperationTicket + '\'' +
                ", actions=" + actions +
                '}';
    }
}
