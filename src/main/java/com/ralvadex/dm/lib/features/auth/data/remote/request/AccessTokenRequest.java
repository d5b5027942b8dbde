/*
 * Request body carrying the refresh token for authByRefresh.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class AccessTokenRequest {

    public final String refreshToken;

    public AccessTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
