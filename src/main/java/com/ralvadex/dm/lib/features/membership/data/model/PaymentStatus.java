/*
 * Payment states with the exact strings Gson reads and writes.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a membership payment. The serialized names are what the server sends and what the
 * status filter of the payments query carries.
 */
public enum PaymentStatus {
    @SerializedName("InProcess") INPROCESS,
    @SerializedName("Success") SUCCESS,
    @SerializedName("Fail") FAIL
}
