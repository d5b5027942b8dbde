/*
 * Holds one auto-start settings object as a patch body; the inherited getBody writes it with the
 * given Gson under the key autoStart.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.AutoStartSettings;
import com.google.gson.annotations.SerializedName;

public class PatchAutoStart extends PatchSetting {

    /**
     * A null value is omitted from the JSON unless the Gson serializes nulls.
     */
    @SerializedName("autoStart")
    private AutoStartSettings autoStart;

    public PatchAutoStart(AutoStartSettings autoStart) {
        this.autoStart = autoStart;
    }

    public AutoStartSettings getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(AutoStartSettings autoStart) {
        this.autoStart = autoStart;
    }
}
