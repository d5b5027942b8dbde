/*
 * Same seven states as ProofOfOwnershipSystemStatus, but with explicit Gson names. Renaming a
 * constant here therefore leaves the JSON it reads and writes unchanged.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public enum ProofSystemStatus {
    @SerializedName("None")
    None,
    @SerializedName("ToBeNotified")
    ToBeNotified,
    @SerializedName("Requested")
    Requested,
    @SerializedName("Expired")
    Expired,
    @SerializedName("Denied")
    Denied,
    @SerializedName("Confirmed")
    Confirmed,
    @SerializedName("Canceled")
    Canceled
}
