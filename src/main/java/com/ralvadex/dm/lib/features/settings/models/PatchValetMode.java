/*
 * Holds one valet-mode settings object as a patch body; the inherited getBody writes it under the
 * key valetMode.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.ValetModeSettings;
import com.google.gson.annotations.SerializedName;

public class PatchValetMode extends PatchSetting {

    /**
     * This uses the valetMode key, unlike the service-mode patch, whose field shares this name but
     * is sent as serviceMode.
     */
    @SerializedName("valetMode")
    private ValetModeSettings valetMode;

    public PatchValetMode(ValetModeSettings valetMode) {
        this.valetMode = valetMode;
    }

    public ValetModeSettings getValetMode() {
        return valetMode;
    }

    public void setValetMode(ValetModeSettings valetMode) {
        this.valetMode = valetMode;
    }
}
