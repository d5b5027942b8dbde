/*
 * Gson-mapped holder for the procedure status returned by the process-info request.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public class ProofOfOwnershipInfo {
    /**
     * Null when the JSON has no status or names a value the enum does not list.
     */
    @SerializedName("status")
    private ProofOfOwnershipProcedureStatus status;

    public ProofOfOwnershipProcedureStatus getStatus() {
        return status;
    }

    public void setStatus(ProofOfOwnershipProcedureStatus status) {
        this.status = status;
    }
}
