/*
 * User-facing procedure states, a subset of the system states; each constant maps to an identical
 * wire name.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public enum ProofOfOwnershipUserStatus {
    @SerializedName("None")
    None,
    @SerializedName("Requested")
    Requested,
    @SerializedName("Expired")
    Expired,
    @SerializedName("Confirmed")
    Confirmed
}
