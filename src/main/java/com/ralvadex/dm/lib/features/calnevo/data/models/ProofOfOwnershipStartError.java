/*
 * Gson-mapped error body that the repository parses from a 409 Conflict start response and wraps
 * in a ProofOfOwnershipStartException. Besides the code, message and support code, it can carry
 * the device readiness flags.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public class ProofOfOwnershipStartError {
    @SerializedName("code")
    private ProofStartErrorCode code = ProofStartErrorCode.NONE;

    @SerializedName("deviceReadiness")
    private ProofOfOwnershipDeviceReadinessInfo readinessInfo;

    @SerializedName("message")
    private String message;

    /**
     * -1 means the body held no support code.
     */
    @SerializedName("supportCode")
    private int supportCode = -1;

    public ProofStartErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ProofOfOwnershipDeviceReadinessInfo getReadinessInfo() {
        return readinessInfo;
    }

    public int getSupportCode() {
        return supportCode;
    }

    public void setCode(ProofStartErrorCode code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadinessInfo(ProofOfOwnershipDeviceReadinessInfo readinessInfo) {
        this.readinessInfo = readinessInfo;
    }

    public void setSupportCode(int supportCode) {
        this.supportCode = supportCode;
    }
}
