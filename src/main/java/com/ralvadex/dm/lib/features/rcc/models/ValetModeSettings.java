/*
 * Holds the valet mode flag and a location, as a Gson-mapped model.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class ValetModeSettings extends ModelAbstract {

    /**
     * This is a boxed Boolean, so isEnabled can return null when the constructor or the JSON
     * supplies none.
     */
    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("location")
    private LatLng location;

    public ValetModeSettings(Boolean enabled, LatLng location) {
        this.enabled = enabled;
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public Boolean isEnabled() {

        return enabled;
    }

    /**
     * The setters ignore null, so once a value is set it cannot be cleared through a setter. Only
     * the constructor or deserialization can store null.
     */
    public void setEnabled(Boolean enabled) {

        if (enabled != null) {

            this.enabled = enabled;
        }
    }

    /**
     * Follows the same null rule as setEnabled.
     */
    public void setLocation(LatLng location) {

        if (location != null) {
            this.location = location;
        }
    }
}
