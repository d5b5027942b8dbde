/*
 * Procedure states under their server names; INPROGRESS is read from and written as "InProcess".
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public enum ProofOfOwnershipProcedureStatus {
    @SerializedName("None")
    NONE,
    @SerializedName("InProcess")
    INPROGRESS,
    @SerializedName("Confirmed")
    CONFIRMED,
    @SerializedName("Failure")
    FAILURE
}
