/*
 * Holds one exterior-lights settings object as a patch body; the inherited getBody serializes it
 * with the supplied Gson, nesting the object's own fields under exteriorLights.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.ExteriorLightsSettings;
import com.google.gson.annotations.SerializedName;

public class PatchExteriorLights extends PatchSetting {

    /**
     * The key is taken from the annotation; a null value is dropped by a default Gson.
     */
    @SerializedName("exteriorLights")
    private ExteriorLightsSettings exteriorLights;

    public PatchExteriorLights(ExteriorLightsSettings exteriorLights) {
        this.exteriorLights = exteriorLights;
    }

    public ExteriorLightsSettings getExteriorLights() {
        return exteriorLights;
    }

    public void setExteriorLights(ExteriorLightsSettings exteriorLights) {
        this.exteriorLights = exteriorLights;
    }
}
