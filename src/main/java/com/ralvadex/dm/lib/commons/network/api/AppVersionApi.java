/*
 * Retrofit GET to app/check that sends the app version as the mobileAppVersion query parameter and
 * emits the resulting AppStatus.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface AppVersionApi {

    @retrofit2.http.GET("app/check")
    Observable<AppStatus> checkApp(@Query("mobileAppVersion") String appVersion);

}
