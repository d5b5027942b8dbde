/*
 * Read-only holder of one day's hours as Gson parses them. Each of the three fields is null when
 * its key is absent. SupportSettings turns both OffsetTime values into local times by dropping the
 * offset.
 */
package com.ralvadex.dm.lib.features.sys.models;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.OffsetTime;

/**
 * Opening hours of one weekday, with the offset of the place that keeps them.
 */
public class WorkingDay {

    @SerializedName("dayOfWeek")
    private DayOfWeek dayOfWeek;

    @SerializedName("startTime")
    private OffsetTime startTime;

    @SerializedName("endTime")
    private OffsetTime endTime;

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public OffsetTime getStartTime() {
        return startTime;
    }

    public OffsetTime getEndTime() {
        return endTime;
    }
}
