/*
 * Lists how long inbox messages are kept, with each constant's JSON string given by its
 * annotation.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.google.gson.annotations.SerializedName;

public enum RetentionPeriod {
    @SerializedName("DoNotKeep")
    DoNotKeep,
    @SerializedName("KeepFor1Date")
    KeepFor1Day,
    @SerializedName("KeepFor1Week")
    KeepFor1Week,
    @SerializedName("KeepFor1Month")
    KeepFor1Month,
    @SerializedName("KeepForever")
    KeepForever,
    /**
     * Unknown has no annotation and serves as the fallback SettingResponse returns when no period
     * is set.
     */
    Unknown
}
