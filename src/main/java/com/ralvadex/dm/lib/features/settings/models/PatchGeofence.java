/*
 * Holds one geofence settings object as a patch body; the inherited getBody writes it with the
 * given Gson under the key geofence.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.GeoFenceSettings;
import com.google.gson.annotations.SerializedName;

public class PatchGeofence extends PatchSetting {

    /**
     * A null value is omitted from the JSON unless nulls are serialized.
     */
    @SerializedName("geofence")
    private GeoFenceSettings geofence;

    public PatchGeofence(GeoFenceSettings geofence) {
        this.geofence = geofence;
    }

    public GeoFenceSettings getGeofence() {
        return geofence;
    }

    public void setGeofence(GeoFenceSettings geofence) {
        this.geofence = geofence;
    }
}
