/*
 * Holds the enabled flag of a turbo timer and a number of minutes, as a Gson-mapped model.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class TurboTimerSettings extends ModelAbstract {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("minutes")
    private int minutes;

    /**
     * Both values are stored as given. minutes is not checked for range or sign, and it is kept
     * even when the timer is disabled.
     */
    public TurboTimerSettings(boolean enabled, int minutes) {
        this.enabled = enabled;
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
