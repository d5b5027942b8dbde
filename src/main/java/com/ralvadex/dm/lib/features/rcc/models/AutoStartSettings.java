/*
 * Holds a single mutable duration, which Gson maps to the duration key; the class is also
 * Serializable. A missing key leaves the duration 0, while code that builds the object sets it
 * through the constructor.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Auto start setting: how long the engine runs after a remote or scheduled start.
 */
public class AutoStartSettings extends ModelAbstract implements Serializable {

    @SerializedName("duration")
    private int duration;

    public AutoStartSettings(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
