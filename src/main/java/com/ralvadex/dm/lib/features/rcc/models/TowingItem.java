/*
 * A feed entry for a towing event. It extends DeviceFeedItem with a duration, start and finish
 * coordinates, a preview image string and a flag saying whether the event is current, all mapped
 * by Gson.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Duration;

public class TowingItem extends DeviceFeedItem {

    /**
     * Read from the JSON key durationSeconds. getDuration overrides the parent's method to return
     * this field.
     */
    @SerializedName("durationSeconds")
    private Duration duration;
    @SerializedName("finish")
    private LatLng finish;
    /**
     * The JSON key stays isCurrent whatever the accessors are called. Here they are isCurrent and
     * setCurrent.
     */
    @SerializedName("isCurrent")
    private boolean isCurrent;
    @SerializedName("previewImage")
    private String previewImage;
    @SerializedName("start")
    private LatLng start;

    @Override
    public Duration getDuration() {
        return duration;
    }

    public LatLng getFinish() {
        return finish;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public LatLng getStart() {
        return start;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        this.isCurrent = current;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setFinish(LatLng finish) {
        this.finish = finish;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setStart(LatLng start) {
        this.start = start;
    }
}
