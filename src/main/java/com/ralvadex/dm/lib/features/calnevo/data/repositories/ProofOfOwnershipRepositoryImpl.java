/*
 * Network-backed repository. Process info, readiness and the start request go to the RCC service
 * with subscribeOn on the IO scheduler, while the last notification date is kept in app
 * preferences. For readiness and start, a 409 Conflict response has its JSON error body parsed
 * into a typed error model and rethrown as a domain exception, so callers can branch on error
 * codes. Other failures pass through unchanged, and so does a 409 whose body cannot be read or
 * parsed. Error bodies are parsed with the application-wide Gson taken from MainApplication.
 */
package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import android.content.Context;

import app.core.MainApplication;
import app.core2.AppPreferences;
import app.di.ModuleMarker;
import app.session.io.IoUtils;

import com.ralvadex.dm.lib.commons.network.ErrorWrapper;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipReadinessException;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipStartException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipDeviceReadinessInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipInfo;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipReadinessError;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipStartError;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUpdateParams;
import com.ralvadex.dm.lib.features.rcc.api.RccService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import org.threeten.bp.Instant;

import retrofit2.HttpException;

public class ProofOfOwnershipRepositoryImpl implements ProofOfOwnershipRepository {

    /**
     * Application context qualified by ModuleMarker; here it is used only to reach app
     * preferences.
     */
    private final Context context;
    private final RccService api;
    private final Gson gson;

    public ProofOfOwnershipRepositoryImpl(@ModuleMarker Context context,
                                          RccService api, Gson gson) {
        this.context = context;
        this.api = api;
        this.gson = gson;
    }

    @Override
    public Instant getLastNotificationShowDate() {
        // Synchronous preference read, unlike the Rx-based network methods.
        return AppPreferences.getPooNotificationDate(context);
    }

    @Override
    public Single<ProofOfOwnershipInfo> getProcessInfo(final String userVehicleId) {
        // No error mapping here, so a failed request reaches subscribers as the raw exception,
        // such as HttpException.
        return api.getProofOfOwnershipProcessInfo(userVehicleId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ProofOfOwnershipDeviceReadinessInfo> getReadinessInfo(String userVehicleId) {
        return api.getProofOfOwnershipReadinessInfo(userVehicleId)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    // Only HTTP errors carry a response body; network and other exceptions skip
                    // the conversion.
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
                        // Only 409 Conflict is treated as a structured domain error; any other
                        // status keeps the HttpException.
                        if (e.code() ==  HttpURLConnection.HTTP_CONFLICT) {
                            try {
                                // The anonymous TypeToken subclass keeps the generic argument at
                                // runtime, so Gson builds ErrorWrapper with its error typed as
                                // ProofOfOwnershipReadinessError.
                                Type type = new TypeToken<ErrorWrapper<ProofOfOwnershipReadinessError>>() { }.getType();
                                // Reads the whole error body into a string. A missing error body
                                // throws here and is absorbed by the catch below.
                                String httpErrorBodyString = IoUtils.readAll(e.response().errorBody().byteStream());
                                ErrorWrapper<ProofOfOwnershipReadinessError> errorWrapper =
                                        MainApplication.getApp()
                                                .getGson()
                                                .fromJson(httpErrorBodyString, type);
                                // Reassigning throwable makes the returned Single fail with the
                                // domain exception instead of the HttpException.
                                throwable = new ProofOfOwnershipReadinessException(errorWrapper.getError());
                            } catch (Exception ex) {
                                // an unreadable error body leaves the original error in place
                            }
                        }
                    }
                    // Always an error: either the converted exception or the original throwable.
                    return Single.error(throwable);
                });
    }

    @Override
    public void setNotificationShowDate(Instant instant) {
        // getLastNotificationShowDate reads back the value stored here.
        AppPreferences.setPooNotificationDate(context, instant);
    }

    @Override
    public Completable startProofOfOwnershipProcess(String userVehicleId, String requestedVehicleId) {
        // The requested vehicle id travels in the request params, while userVehicleId is passed to
        // the call separately.
        ProofOfOwnershipUpdateParams params = new ProofOfOwnershipUpdateParams();
        params.setVehicleId(requestedVehicleId);
        return api.startProofOfOwnershipProcess(userVehicleId, params)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Function<Throwable, CompletableSource>) throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException e = (HttpException) throwable;
                        if (e.code() ==  HttpURLConnection.HTTP_CONFLICT) {
                            try {
                                // The TypeToken keeps ErrorWrapper's generic argument so the
                                // nested error parses as ProofOfOwnershipStartError, which can
                                // include readiness flags.
                                Type type = new TypeToken<ErrorWrapper<ProofOfOwnershipStartError>>() { }.getType();
                                String httpErrorBodyString = IoUtils.readAll(e.response().errorBody().byteStream());
                                ErrorWrapper<ProofOfOwnershipStartError> errorWrapper =
                                        MainApplication.getApp()
                                                .getGson()
                                                .fromJson(httpErrorBodyString, type);
                                // A parse failure or missing body lands in the catch, leaving
                                // throwable as the HttpException.
                                throwable = new ProofOfOwnershipStartException(errorWrapper.getError());
                            } catch (Exception ex) {
                                // an unreadable error body leaves the original error in place
                            }
                        }
                    }
                    // Always completes with an error, whichever throwable remains.
                    return Completable.error(throwable);
                });
    }

}
