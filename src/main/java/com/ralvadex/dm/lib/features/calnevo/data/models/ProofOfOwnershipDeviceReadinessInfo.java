/*
 * Gson-mapped device readiness state with three independent flags. It is read from the readiness
 * request and can also arrive nested inside a start error.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public class ProofOfOwnershipDeviceReadinessInfo {
    @SerializedName("online")
    private boolean online;

    @SerializedName("engineIsOff")
    private boolean engineIsOff;

    /**
     * A separate server field, not computed from online and engineIsOff; the mock repository sets
     * all three together, false on the first readiness call and true after that.
     */
    @SerializedName("isReady")
    private boolean isReady;

    public boolean isEngineIsOff() {
        return engineIsOff;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setEngineIsOff(boolean engineIsOff) {
        this.engineIsOff = engineIsOff;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }
}
