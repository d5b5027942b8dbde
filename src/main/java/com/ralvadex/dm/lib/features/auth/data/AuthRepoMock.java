/*
 * Stands in for AuthRepo with canned results built locally and no network calls. Fixed OTP and PIN
 * values choose the outcome, tokens are random UUIDs, and some replies are delayed by two seconds.
 * Token data lives only in one field, which refreshTokenData, saveTokenData and setTokenData all
 * update.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ApiError;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthActions;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;
import com.ralvadex.dm.lib.features.auth.data.remote.response.PinMode;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AuthRepoMock implements AuthRepo {
  private TokenData tokenData = TokenData.NULL;

  @Override public Single<AuthByOtpResponse> authByOtp(String phone, String tempToken, String otpCode, String deviceId,
      String locale) {
    // OTP 111111 yields actions with PinMode.SignIn, and 222222 yields actions with PinMode.SignUp
    // and different leading flags. Both tokens are new UUIDs on every subscription, because
    // fromCallable runs its lambda on subscribe.
    if (otpCode.equals("111111")) {
      return Single.fromCallable(() -> new AuthByOtpResponse(UUID.randomUUID().toString(),
          UUID.randomUUID().toString(), new AuthActions(false, false, false, true, PinMode.SignIn)));
    }
    if (otpCode.equals("222222")) {
      return Single.fromCallable(() -> new AuthByOtpResponse(UUID.randomUUID().toString(),
          UUID.randomUUID().toString(), new AuthActions(true, true, false, true, PinMode.SignUp)));
    }
    return null;
  }

  @Override public Single<AuthByPinResponse> authByPin(String phone, String pin, String deviceId) {
    // Only PIN 1111 succeeds, after two seconds, with random tokens and an expiry of 600. Any
    // other PIN fails at once with an ApiResponseException carrying ErrorCode.PinIncorrect.
    if (pin.equals("1111")) {
      return Single.fromCallable(() -> new AuthByPinResponse(UUID.randomUUID().toString(), UUID.randomUUID().toString(), 600,
          UUID.randomUUID().toString(), null)).delay(2, TimeUnit.SECONDS);
    }
    return Single.error(new ApiResponseException(new ApiError(ErrorCode.PinIncorrect, null, 1)));
  }

  @Override public Completable createPin(String phone, String pin, String otpToken, String deviceId) {
    return Completable.complete().delay(2, TimeUnit.SECONDS);
  }

  @Override public Single<String> createUser(String phone, String name) {
    // Emits a random UUID as the token and logs it through Timber.
    return Single.fromCallable(() -> UUID.randomUUID().toString()).doOnSuccess(Timber::d);
  }

  /**
   * Always false, because skipAuth and unskipAuth keep no state.
   */
  @Override public boolean isAuthSkipped() {
    return false;
  }

  @Override public TokenData refreshTokenData() {
    // Keeps the session token, replaces the refresh and access tokens with new UUIDs and sets the
    // expiry to 600, with no delay and no failure path.
    tokenData = TokenData.create(tokenData.sessionToken, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
        600);
    return getTokenData();
  }

  @Override public void skipAuth() {

  }

  @Override public void unskipAuth() {

  }

  @Override public TokenData getTokenData() {
    return tokenData;
  }

  @Override public void saveTokenData(TokenData tokenData) {
    this.tokenData = tokenData;
  }

  @Override
  public void setTokenData(TokenData tokenData) {
    this.tokenData = tokenData;
  }

  @Override public void clear() {

  }
}
