/*
 * Immutable holder: the constructor sets all three fields once, and they are read directly.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

/**
 * Result of a token refresh: the new access and refresh tokens and the access token lifetime.
 */
public class AuthByRefreshResponse {

    /**
     * The tokens are stored as given; the constructor does no checks, so null values pass through.
     */
    public final String accessToken;
    public final String refreshToken;
    /**
     * Lifetime passed to TokenData.create, which adds it to the local current time.
     */
    public final int expiresIn;

    public AuthByRefreshResponse(String accessToken, String refreshToken, int expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }
}
