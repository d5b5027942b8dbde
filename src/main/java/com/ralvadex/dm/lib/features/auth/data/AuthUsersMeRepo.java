/*
 * Declares user account operations: changing the PIN, a phone change that is first requested and
 * then confirmed with an OTP, and deleting a user, each returned as an Rx type.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthUsersMeRepo {
  Completable changePin(String oldPin, String newPin);

  Completable confirmChangePhone(String phone, String otp);

  Completable deleteUser(String phone);

  Single<OtpTokenResponse> requestChangePhone(String phone);
}
