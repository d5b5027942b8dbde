package com.ralvadex.dm.lib.features.auth.data.remote;

import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ConfirmChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;

import e.a.Completable;
import e.a.t;

import retrofit2.q.Body;
import retrofit2.q.b_2;
import retrofit2.q.m_2;
import retrofit2.q.r;

/**
 * Calls that act on the current user, so they require an authenticated client.
 */
public interface AuthUsersMeApi {

    /**
     * First step of a phone change; the returned OTP token goes into confirmChangePhone.
     */
    @m_2("users/me/phone/changeRequest")
    t<OtpTokenResponse> requestChangePhone(@Body ChangePhoneRequest request);

    @m_2("users/me/phone/changeConfirmation")
    Completable confirmChangePhone(@Body ConfirmChangePhoneRequest request);

    @m_2("users/me/pin")
    Completable changePin(@Body ChangePinRequest request);

    /**
     * The pin ticket is sent as a query parameter, not in the body.
     */
    @b_2("users/me")
    Completable deleteUser(@r("pinOperationTicket") String pinTicket);

}
