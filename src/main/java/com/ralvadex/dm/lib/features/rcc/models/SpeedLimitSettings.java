/*
 * Holds a speed-limit switch and a limit value. As in GeoFenceSettings, both setters ignore null
 * so a partial update keeps the existing value, while the constructor stores whatever it is given,
 * null included.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeedLimitSettings extends ModelAbstract implements Serializable {

    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("value")
    private Integer value;

    public SpeedLimitSettings(Boolean enabled, Integer value) {
        this.enabled = enabled;
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Returns a Boolean that may be null; callers must null-check it before using it in a
     * condition.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        if (enabled != null) {
            this.enabled = enabled;
        }
    }

    public void setValue(Integer value) {
        if (value != null) {
            this.value = value;
        }
    }
}
