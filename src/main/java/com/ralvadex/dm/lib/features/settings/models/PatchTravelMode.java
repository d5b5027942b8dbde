package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;
import com.google.gson.n.c_2;

/**
 * Request body that patches only the "travelMode" setting, wrapping a TravelModeSettings object
 * under that single key.
 */
public class PatchTravelMode extends PatchSetting {

    @c_2("travelMode")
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
