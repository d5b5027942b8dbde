package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import timber.log.Timber;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalTime;

public class WorkDay extends ModelAbstract implements Serializable {

    @SerializedName("dayOfWeek")
    public DayOfWeek dayOfWeek;
    @SerializedName("startTime")
    public LocalTime startTime;
    @SerializedName("endTime")
    public LocalTime endTime;

    /**
     * Leaves both times null, for a day with no hours.
     */
    public WorkDay(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * If either string fails to parse, the error is handed to Timber.a and the times stay null, so no
     * exception leaves the constructor; startTime may be set while endTime is not.
     */
    public WorkDay(DayOfWeek dayOfWeek, String timeStart, String timeEnd) {
        this.dayOfWeek = dayOfWeek;
        try {
            startTime = LocalTime.parse(timeStart);
            endTime = LocalTime.parse(timeEnd);
        } catch (Exception e) {
            Timber.d(e);
        }
    }
}
