/*
 * Result of authByPin: access and refresh tokens with their lifetime, a PIN operation ticket as
 * used by ChangePinRequest and deleteUser, and follow-up AuthActions.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class AuthByPinResponse {

    public final String accessToken;
    public final String refreshToken;
    /**
     * TokenData.create treats a value passed as expiressIn as minutes.
     */
    public final int expiresIn;
    public final String pinOperationTicket;
    public final AuthActions actions;

    public AuthByPinResponse(String accessToken, String refreshToken, int expiresIn, String pinOperationTicket, AuthActions actions) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.pinOperationTicket = pinOperationTicket;
        this.actions = actions;
    }

    /**
     * Unlike AuthByOtpResponse, this output leaves out actions.
     */
    @Override
    public String toString() {
        return "AuthByPinResponse{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", pinOperationTicket='" + pinOperationTicket + '\'' +
                '}';
    }
}
