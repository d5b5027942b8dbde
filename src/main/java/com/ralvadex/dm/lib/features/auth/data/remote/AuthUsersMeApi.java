/*
 * Declares Retrofit endpoints on the current user's account for changing the phone number and PIN
 * and for deleting the account. Changing the phone takes two calls: requestChangePhone returns an
 * OTP token that confirmChangePhone sends back with the received code.
 */
package com.ralvadex.dm.lib.features.auth.data.remote;

import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ConfirmChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthUsersMeApi {

    @POST("users/me/phone/changeRequest")
    Single<OtpTokenResponse> requestChangePhone(@Body ChangePhoneRequest request);

    @POST("users/me/phone/changeConfirmation")
    Completable confirmChangePhone(@Body ConfirmChangePhoneRequest request);

    @POST("users/me/pin")
    Completable changePin(@Body ChangePinRequest request);

    /**
     * The ticket is sent as the pinOperationTicket query parameter rather than in a body.
     */
    @DELETE("users/me")
    Completable deleteUser(@Query("pinOperationTicket") String pinTicket);

}
