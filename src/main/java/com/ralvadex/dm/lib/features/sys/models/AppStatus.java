/*
 * Gson fills this object from the version check JSON, matching the status, googlePlayLink and
 * appStoreLink keys to private fields. There are only getters, so it is read-only after parsing. A
 * status string that matches no enum constant leaves status null, as does an absent key for any
 * field.
 */
package com.ralvadex.dm.lib.features.sys.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the app version check: whether this version may be used, and where to
 * get a newer one.
 */
public class AppStatus {

    public enum Status {
        /** The version is current. */
        ACTUAL,
        /** A newer version exists; this one still works. */
        UPDATES_AVAILABLE,
        /** The server no longer speaks this version's API; the app must be updated. */
        UNSUPPORTED_API_VERSION,
        /** The app may not be used by this customer. */
        UNSUPPORTED
    }

    @SerializedName("status")
    private Status status;

    @SerializedName("googlePlayLink")
    private String googlePlayLink;

    @SerializedName("appStoreLink")
    private String appStoreLink;

    public Status getStatus() {
        return status;
    }

    public String getGooglePlayLink() {
        return googlePlayLink;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }
}
