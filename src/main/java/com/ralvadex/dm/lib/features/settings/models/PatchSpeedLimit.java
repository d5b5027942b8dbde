/*
 * Holds one speed-limit settings object as a patch body; the inherited getBody serializes it with
 * the supplied Gson under the key speedLimit.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.SpeedLimitSettings;
import com.google.gson.annotations.SerializedName;

public class PatchSpeedLimit extends PatchSetting {

    /**
     * The key comes from the annotation; a default Gson omits this field when it is null.
     */
    @SerializedName("speedLimit")
    private SpeedLimitSettings speedLimit;

    public PatchSpeedLimit(SpeedLimitSettings speedLimit) {
        this.speedLimit = speedLimit;
    }

    public SpeedLimitSettings getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(SpeedLimitSettings speedLimit) {
        this.speedLimit = speedLimit;
    }
}
