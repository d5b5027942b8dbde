/*
 * One-field model: Gson reads and writes the enabled flag under the key enabled. The flag is set
 * at construction and can be changed through setEnabled, the same shape as the other on/off
 * settings models.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Location tracking setting: on or off; the user's consent to track the car.
 */
public class LocationTrackingSettings extends ModelAbstract implements Serializable {

    @SerializedName("enabled")
    private boolean enabled;

    public LocationTrackingSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
