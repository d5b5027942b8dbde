/*
 * Describes one parking stop in a device feed. It extends DeviceFeedItem with the stop's location,
 * its duration and an isCurrent flag, all read from JSON.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.Duration;

public class ParkingItem extends DeviceFeedItem implements Serializable {

    /**
     * The JSON key location fills coordinate.
     */
    @SerializedName("location")
    private LatLng coordinate;
    @SerializedName("durationSeconds")
    private Duration duration;
    @SerializedName("isCurrent")
    private boolean isCurrent;

    public LatLng getCoordinate() {
        return coordinate;
    }

    /**
     * Overrides DeviceFeedItem's getDuration, so feed code can read the duration through the base
     * type for parking and route items alike.
     */
    @Override
    public Duration getDuration() {
        return duration;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}
