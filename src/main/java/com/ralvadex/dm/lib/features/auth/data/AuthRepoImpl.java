/*
 * Implements AuthRepo against AuthApi and keeps the tokens in memory and, encrypted by
 * RsaKeyStore, in AppPreferences. The constructor decrypts the stored tokens. saveTokenData
 * encrypts and stores them, while setTokenData only replaces the in-memory copy. Each network call
 * reduces the phone to digits, subscribes on the io scheduler and passes failures through
 * handleError. refreshTokenData exchanges the held refresh token for new tokens and saves them.
 */
package com.ralvadex.dm.lib.features.auth.data;

import android.content.Context;

import app.di.ModuleMarker;
import app.core2.AppPreferences;
import app.core2.RsaKeyStore;
import app.text.util.PhoneNumberUtils2;

import com.ralvadex.dm.lib.features.auth.data.local.TokenData;
import com.ralvadex.dm.lib.features.auth.data.remote.AuthApi;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.request.AccessTokenRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.AuthByOtpRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.AuthByPinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.CreateUserRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.SetPinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByOtpResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.AuthByPinResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorResponse;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AuthRepoImpl implements AuthRepo {
  private final Context context;
  private final AuthApi authApi;
  private final Gson gson;
  private final RsaKeyStore keyStoreHelper;

  /**
   * Read by getTokenData and by refreshTokenData, which takes its refresh and session tokens from
   * here. The constructor overwrites the NULL start value with the decrypted stored tokens.
   */
  private TokenData tokenData = TokenData.NULL;
  /**
   * Kept only in memory and never written to AppPreferences, so a new instance starts with false
   * and clear leaves it as it is.
   */
  private boolean isAuthSkipped;

  public AuthRepoImpl(@ModuleMarker Context context, AuthApi authApi, Gson gson,
      RsaKeyStore keyStoreHelper) {
    this.context = context;
    this.authApi = authApi;
    this.gson = gson;
    this.keyStoreHelper = keyStoreHelper;
    // Expiry is passed as 0 because saveTokenData stores only the three token strings and no
    // expiry.
    tokenData =
        TokenData.create(
            keyStoreHelper.decrypt(Keys.TOKEN_DATA_SESSION, AppPreferences.getAuthSessionToken(context)),
            keyStoreHelper.decrypt(Keys.TOKEN_DATA_REFRESH, AppPreferences.getAuthRefreshToken(context)),
            keyStoreHelper.decrypt(Keys.TOKEN_DATA_ACCESS, AppPreferences.getAuthAccessToken(context)), 0);
  }

  // A 409 response carries an API error body; any other failure is passed through unchanged.
  private Throwable handleError(Throwable e) {
    if (e instanceof HttpException) {
      HttpException errorResponse = (HttpException) e;
      if (errorResponse.code() == 409) {
        // If the body cannot be read or parsed, including when parsing yields null and
        // apiError.error throws, the original HttpException is returned, so the caller still
        // receives an error.
        try {
          ResponseBody errorBody =
              errorResponse.response().errorBody();
          ErrorResponse apiError =
              gson.fromJson(errorBody.string(), ErrorResponse.class);
          return new ApiResponseException(apiError.error);
        } catch (Exception ce) {
          return e;
        }
      }
    }
    return e;
  }

  @Override public Single<AuthByOtpResponse> authByOtp(String phone, String otpToken, String otp,
      String locale, String deviceId) {
    // Errors are mapped by handleError, and subscribeOn(Schedulers.io()) moves the request off the
    // thread that subscribes.
    return this.authApi.authByOtp(new AuthByOtpRequest(PhoneNumberUtils2.digitsOnly(phone), otpToken, otp, locale, deviceId))
        .onErrorResumeNext(e -> Single.error(handleError(e)))
        .subscribeOn(Schedulers.io());
  }

  @Override public Single<AuthByPinResponse> authByPin(String phone, String pin, String deviceId) {
    return this.authApi.authByPin(new AuthByPinRequest(PhoneNumberUtils2.digitsOnly(phone), pin, deviceId))
        .onErrorResumeNext(e -> Single.error(handleError(e)))
        .subscribeOn(Schedulers.io());
  }

  @Override public void clear() {
    // AppPreferences.clearAll runs first, then the in-memory tokens are reset to TokenData.NULL;
    // isAuthSkipped keeps its value.
    AppPreferences.clearAll(context);
    tokenData = TokenData.NULL;
  }

  @Override public Completable createPin(String phone, String pin, String originalPinToken, String deviceId) {
    // The cast to Function selects the Completable overload of onErrorResumeNext for this lambda.
    return this.authApi.createPin(new SetPinRequest(PhoneNumberUtils2.digitsOnly(phone), pin, originalPinToken, deviceId))
        .onErrorResumeNext((Function<Throwable, CompletableSource>) e -> Completable.error(handleError(e)))
        .subscribeOn(Schedulers.io());
  }

  @Override public Single<String> createUser(String phone, String name) {
    // Only the otpToken field of the response is emitted to subscribers.
    return this.authApi.createUser(new CreateUserRequest(PhoneNumberUtils2.digitsOnly(phone), name))
        .map(r -> r.otpToken)
        .onErrorResumeNext(e -> Single.error(handleError(e)))
        .subscribeOn(Schedulers.io());
  }

  @Override public TokenData getTokenData() {
    return tokenData;
  }

  @Override public boolean isAuthSkipped() {
    return isAuthSkipped;
  }

  @Override public TokenData refreshTokenData() {
    // Runs and blocks on the calling thread, with no subscribeOn and no handleError, and a failure
    // is thrown out of blockingGet. The new TokenData keeps the current session token and takes
    // the refresh token, access token and expiry from the response. It is then saved, which both
    // persists it and sets it in memory, before it is returned.
    return this.authApi.authByRefresh(new AccessTokenRequest(tokenData.refreshToken))
        .map(r -> TokenData.create(tokenData.sessionToken, r.refreshToken, r.accessToken, r.expiresIn))
        .doOnSuccess(this::saveTokenData)
        .blockingGet();
  }

  @Override public void saveTokenData(TokenData tokenData) {
    // A key is created for each alias on every save, before encrypt uses it, so the first save
    // also has keys to encrypt with.
    keyStoreHelper.createKey(Keys.TOKEN_DATA_SESSION);
    keyStoreHelper.createKey(Keys.TOKEN_DATA_REFRESH);
    keyStoreHelper.createKey(Keys.TOKEN_DATA_ACCESS);

    AppPreferences.setAuthSessionToken(context, keyStoreHelper.encrypt(Keys.TOKEN_DATA_SESSION, tokenData.sessionToken));
    AppPreferences.setAuthRefreshToken(context, keyStoreHelper.encrypt(Keys.TOKEN_DATA_REFRESH, tokenData.refreshToken));
    AppPreferences.setAuthAccessToken(context, keyStoreHelper.encrypt(Keys.TOKEN_DATA_ACCESS, tokenData.accessToken));
    this.tokenData = tokenData;
  }

  @Override
  public void setTokenData(TokenData tokenData) {
    // Changes only the in-memory tokens; nothing is encrypted or stored, so a later instance's
    // constructor will not load this value.
    this.tokenData = tokenData;
  }

  @Override public void skipAuth() {
    isAuthSkipped = true;
  }

  @Override public void unskipAuth() {
    isAuthSkipped = false;
  }

  /**
   * RsaKeyStore aliases, one per token; encryption in saveTokenData and decryption in the
   * constructor must use the same alias for each token.
   */
  private static class Keys {
    private static final String TOKEN_DATA_SESSION = "auth_session_token";
    private static final String TOKEN_DATA_REFRESH = "auth_refresh_token";
    private static final String TOKEN_DATA_ACCESS = "auth_access_token";
  }
}
