/*
 * Read-only holder filled by Gson from the duration key. getDuration returns null when the
 * configuration omits it.
 */
package com.ralvadex.dm.lib.features.sys.models;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Duration;

/**
 * PIN rules of the server configuration: how long a session lasts before the PIN is asked again.
 */
public class PinSettings {

    @SerializedName("duration")
    private Duration duration;

    public Duration getDuration() {
        return duration;
    }
}
