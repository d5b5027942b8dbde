/*
 * Pairs an enabled flag with a PunchLevel, both set through the constructor. It is a plain class
 * that extends no model base.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

public class PunchAlertSettings {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("level")
    private PunchLevel level;

    public PunchAlertSettings(boolean enabled, PunchLevel level) {
        this.enabled = enabled;
        this.level = level;
    }

    public PunchLevel getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(PunchLevel level) {
        this.level = level;
    }

    /**
     * The constants run from MAX to VERY_LOW and are bound to the wire names Max, High, Medium,
     * Low and VeryLow.
     */
    public enum PunchLevel { @SerializedName("Max") MAX, @SerializedName("High") HIGH, @SerializedName("Medium") MEDIUM, @SerializedName("Low") LOW, @SerializedName("VeryLow") VERY_LOW }
}
