package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.sys.models.AppStatus;

import e.a.m_2;

import retrofit2.q.r;

/**
 * Asks the server about this app version; the status comes back as a single reactive result.
 */
public interface AppVersionApi {

    @retrofit2.q.e_2("app/check")
    m_2<AppStatus> checkApp(@r("mobileAppVersion") String appVersion);

}
