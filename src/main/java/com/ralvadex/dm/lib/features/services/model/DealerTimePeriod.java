/*
 * Gson maps "showTimeSlotsIntervals" and "timePeriod" onto these public fields; when a key is
 * absent the field stays false or 0.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerTimePeriod implements Serializable {
    @SerializedName("showTimeSlotsIntervals")
    public boolean ShowTimeSlotsIntervals;
    @SerializedName("timePeriod")
    public int TimePeriod;
}
