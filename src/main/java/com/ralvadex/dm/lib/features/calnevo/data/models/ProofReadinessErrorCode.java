/*
 * Readiness error codes; NONE is the default when a response gives no code.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public enum ProofReadinessErrorCode {
    @SerializedName("None")
    NONE,
    @SerializedName("AlreadyStarted")
    ALREADY_STARTED
}
