/*
 * Holds one service-mode settings object as a patch body; the inherited getBody writes it under
 * the key serviceMode.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.ServiceModeSettings;
import com.google.gson.annotations.SerializedName;

public class PatchServiceMode extends PatchSetting {

    /**
     * The JSON key is serviceMode, taken from the annotation, even though the field and its
     * accessors are named valetMode.
     */
    @SerializedName("serviceMode")
    private ServiceModeSettings valetMode;

    public PatchServiceMode(ServiceModeSettings valetMode) {
        this.valetMode = valetMode;
    }

    public ServiceModeSettings getValetMode() {
        return valetMode;
    }

    public void setValetMode(ServiceModeSettings valetMode) {
        this.valetMode = valetMode;
    }
}
