/*
 * Declares the authentication data operations. Network steps for OTP and PIN sign-in, user
 * creation and PIN creation return Rx types. Access to the held TokenData and to an auth-skipped
 * flag is synchronous.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthRepo {
  Completable createPin(String phone, String pin, String sessionToken, String deviceId);

  Single<AuthByOtpResponse> authByOtp(String phone, String otpToken, String otp, String deviceId, String locale);

  Single<String> createUser(String phone, String name);

  Single<AuthByPinResponse> authByPin(String phone, String pin, String deviceId);

  boolean isAuthSkipped();

  void saveTokenData(TokenData tokenData);

  /**
   * Returns the new TokenData directly instead of as an Rx type, so an implementation may block
   * the caller while it refreshes.
   */
  TokenData refreshTokenData();

  void skipAuth();

  void unskipAuth();

  TokenData getTokenData();

  void setTokenData(TokenData tokenData);

  void clear();
}
