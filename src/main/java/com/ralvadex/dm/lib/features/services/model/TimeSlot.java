/*
 * A serializable start/end pair of local date-times, used for containment checks; the one-argument
 * constructor leaves the end open.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class TimeSlot implements Serializable {
    /**
     * True when ts starts no earlier than this slot and, if both ends are set, ends no later. A
     * null end on either side counts as open, so 10:00–12:00 has 11:00 with no end. Both start
     * dates must be non-null.
     */
    public boolean has(TimeSlot ts) {
        return !ts.StartDate.isBefore(StartDate) && (EndDate == null || ts.EndDate == null || !ts.EndDate.isAfter(EndDate));
    }

    @SerializedName("startDate")
    public LocalDateTime StartDate;

    @SerializedName("endDate")
    public LocalDateTime EndDate;

    public TimeSlot(LocalDateTime sd, LocalDateTime ed) {
        StartDate = sd;
        EndDate = ed;
    }

    public TimeSlot(LocalDateTime sd) {
        StartDate = sd;
        EndDate = null;
    }
}
