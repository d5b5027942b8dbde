/*
 * Declares the Retrofit endpoints for registration and sign-in, each sending a request body and
 * returning an RxJava Single or Completable. The request fields line up with earlier responses:
 * createUser yields an OTP token for authByOtp, whose session token feeds authByPin and whose
 * operation ticket feeds createPin, while authByPin's refresh token feeds authByRefresh.
 */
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

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AuthApi {

    @POST("users")
    Single<OtpTokenResponse> createUser(@Body CreateUserRequest request);

    @PUT("users/otp")
    Single<AuthByOtpResponse> authByOtp(@Body AuthByOtpRequest request);

    /**
     * Emits nothing on success; any failure arrives as an error on the Completable.
     */
    @POST("users/pin")
    Completable createPin(@Body SetPinRequest request);

    @PUT("users/pin")
    Single<AuthByPinResponse> authByPin(@Body AuthByPinRequest request);

    @PUT("users/token")
    Single<AuthByRefreshResponse> authByRefresh(@Body AccessTokenRequest request);

}
