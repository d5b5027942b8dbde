/*
 * Holds one turbo-timer settings object as a patch body; the inherited getBody serializes it with
 * the supplied Gson under the key turboTimer.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.TurboTimerSettings;
import com.google.gson.annotations.SerializedName;

public class PatchTurboTimer extends PatchSetting {

    /**
     * The key comes from the annotation; a null value is omitted by a default Gson.
     */
    @SerializedName("turboTimer")
    private TurboTimerSettings turboTimer;

    public PatchTurboTimer(TurboTimerSettings turboTimer) {
        this.turboTimer = turboTimer;
    }

    public TurboTimerSettings getTurboTimer() {
        return turboTimer;
    }

    public void setTurboTimer(TurboTimerSettings turboTimer) {
        this.turboTimer = turboTimer;
    }
}
