/*
 * Implements AuthUsersMeRepo over AuthUsersMeApi. Each method sends one request, maps its failure
 * through handleError so that a 409 body becomes an ApiResponseException, and subscribes on the io
 * scheduler. Gson is held only to parse those error bodies.
 */
package com.ralvadex.dm.lib.features.auth.data;

import app.text.util.PhoneNumberUtils2;

import com.ralvadex.dm.lib.features.auth.data.remote.AuthUsersMeApi;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ChangePinRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.request.ConfirmChangePhoneRequest;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorResponse;
import com.ralvadex.dm.lib.features.auth.data.remote.response.OtpTokenResponse;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AuthUsersMeRepoImpl implements AuthUsersMeRepo {
  private final AuthUsersMeApi authApi;
  private final Gson gson;

  public AuthUsersMeRepoImpl(AuthUsersMeApi authApi, Gson gson) {
    this.authApi = authApi;
    this.gson = gson;
  }

  // A 409 response carries an API error body; any other failure is passed through unchanged.
  private Throwable handleError(Throwable e) {
    if (e instanceof HttpException) {
      HttpException errorResponse = (HttpException) e;
      if (errorResponse.code() == 409) {
        // A missing or unreadable body, or one that parses to null, falls back to the original
        // HttpException.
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

  @Override public Completable changePin(String oldPin, String newPin) {
    return authApi.changePin(new ChangePinRequest(oldPin, newPin))
        .onErrorResumeNext((Function<Throwable, CompletableSource>) e -> {
          return Completable.error(handleError(e));
        })
        .subscribeOn(Schedulers.io());
  }

  @Override public Completable confirmChangePhone(String phone, String otp) {
    // The phone goes into the request as given, while requestChangePhone first reduces it with
    // digitsOnly.
    return authApi.confirmChangePhone(new ConfirmChangePhoneRequest(phone, otp))
        .onErrorResumeNext((Function<Throwable, CompletableSource>) e -> {
          return Completable.error(handleError(e));
        })
        .subscribeOn(Schedulers.io());
  }

  @Override public Completable deleteUser(String phone) {
    // The phone is passed straight to the API call, without the digits-only step.
    return authApi.deleteUser(phone)
        .onErrorResumeNext((Function<Throwable, CompletableSource>) e -> {
          return Completable.error(handleError(e));
        })
        .subscribeOn(Schedulers.io());
  }

  @Override public Single<OtpTokenResponse> requestChangePhone(String phone) {
    // Sends the phone reduced by PhoneNumberUtils2.digitsOnly and passes the OtpTokenResponse
    // through unchanged.
    return this.authApi.requestChangePhone(new ChangePhoneRequest(PhoneNumberUtils2.digitsOnly(phone)))
        .onErrorResumeNext(e -> Single.error(handleError(e)))
        .subscribeOn(Schedulers.io());
  }
}
