package com.ralvadex.dm.lib.features.auth.data.remote;

import com.ralvadex.dm.lib.features.auth.data.remote.request.AccessTokenRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.AuthByOtpRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.AuthByPinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.CreateUserRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.SetPinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByRefreshResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;

import e.a.Completable;
import e.a.t;

import retrofit2.q.Body;
import retrofit2.q.m_2;
import retrofit2.q.n;

/**
 * Endpoint paths are relative to the base URL of the Retrofit instance that builds this interface.
 */
public interface AuthApi {

    /**
     * Registration returns an OTP token that the following authByOtp call must send back with the
     * code.
     */
    @m_2("users")
    t<OtpTokenResponse> createUser(@Body CreateUserRequest request);

    /**
     * Its response carries the session token and the ticket needed by createPin.
     */
    @n("users/otp")
    t<AuthByOtpResponse> authByOtp(@Body AuthByOtpRequest request);

    /**
     * Emits only completion or an error, no body.
     */
    @m_2("users/pin")
    Completable createPin(@Body SetPinRequest request);

    @n("users/pin")
    t<AuthByPinResponse> authByPin(@Body AuthByPinRequest request);

    /**
     * Exchanges a refresh token for new tokens.
     */
    @n("users/token")
    t<AuthByRefreshResponse> authByRefresh(@Body AccessTokenRequest request);

}
