/*
 * Holds one boolean that is written to and read from the JSON key enabled; the state is given at
 * construction and can be replaced later with setEnabled.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Service mode of the device: on or off.
 */
public class ServiceModeSettings extends ModelAbstract implements Serializable {

    @SerializedName("enabled")
    private boolean enabled;

    public ServiceModeSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
