/*
 * System-side procedure states; with no @SerializedName, Gson uses the constant names as written.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

public enum ProofOfOwnershipSystemStatus {
    None,
    ToBeNotified,
    Requested,
    Expired,
    Denied,
    Confirmed,
    Canceled
}
