/*
 * Gson-mapped error body that the repository parses from a 409 Conflict readiness response and
 * wraps in a ProofOfOwnershipReadinessException.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public class ProofOfOwnershipReadinessError {
    @SerializedName("code")
    private ProofReadinessErrorCode code = ProofReadinessErrorCode.NONE;

    @SerializedName("message")
    private String message;

    @SerializedName("supportCode")
    private int supportCode = -1;

    public ProofReadinessErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getSupportCode() {
        return supportCode;
    }

    public void setCode(ProofReadinessErrorCode code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSupportCode(int supportCode) {
        this.supportCode = supportCode;
    }
}
