package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.f_2;

public class TimeSlot implements Serializable {
    /**
     * True when the given slot lies within this one; a null end on the given slot only checks its
     * start.
     */
    public boolean has(TimeSlot ts) {
        return !ts.StartDate.c(StartDate) && (ts.EndDate == null || !ts.EndDate.b(EndDate));
    }

    @SerializedName("startDate")
    public f_2 StartDate;

    @SerializedName("endDate")
    public f_2 EndDate;

    public TimeSlot(f_2 sd, f_2 ed) {
        StartDate = sd;
        EndDate = ed;
    }

    /**
     * Open-ended slot: EndDate stays null.
     */
    public TimeSlot(f_2 sd) {
        StartDate = sd;
        EndDate = null;
    }
}
