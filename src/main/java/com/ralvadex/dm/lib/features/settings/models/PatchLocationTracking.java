/*
 * Builds a patch body whose only content is a location-tracking settings object created from a
 * single flag; the inherited getBody writes it under locationTracking.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.LocationTrackingSettings;
import com.google.gson.annotations.SerializedName;

public class PatchLocationTracking extends PatchSetting {

    /**
     * Final and set only in the constructor, so once built the body cannot be pointed at a
     * different settings object.
     */
    @SerializedName("locationTracking")
    private final LocationTrackingSettings locationTracking;

    /**
     * The settings object is created here from the flag instead of being passed in.
     */
    public PatchLocationTracking(boolean locationTrackingEnabled) {
        this.locationTracking = new LocationTrackingSettings(locationTrackingEnabled);
    }

    public LocationTrackingSettings getLocationTracking() {
        return locationTracking;
    }
}
