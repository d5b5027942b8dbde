/*
 * A feed item that carries a duration and a flag saying whether it is current.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.Duration;

public class BeginningOfTimeItem extends DeviceFeedItem implements Serializable {
    /**
     * Read from the "durationSeconds" key into a Duration.
     */
    @SerializedName("durationSeconds")
    private Duration duration;

    @SerializedName("isCurrent")
    private boolean isCurrent;

    /**
     * Overrides the base getDuration, which returns null.
     */
    @Override
    public Duration getDuration() {
        return duration;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}
