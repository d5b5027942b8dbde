/*
 * Holds one travel-mode settings object as a patch body; the inherited getBody writes it with the
 * given Gson under the key travelMode.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;
import com.google.gson.annotations.SerializedName;

public class PatchTravelMode extends PatchSetting {

    /**
     * The key comes from the annotation; a default Gson drops this field when it is null.
     */
    @SerializedName("travelMode")
    private TravelModeSettings travelMode;

    public PatchTravelMode(TravelModeSettings travelMode) {
        this.travelMode = travelMode;
    }

    public TravelModeSettings getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(TravelModeSettings travelMode) {
        this.travelMode = travelMode;
    }
}
