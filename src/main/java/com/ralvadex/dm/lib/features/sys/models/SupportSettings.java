/*
 * Holds the support phone and the weekly hours as Gson parses them, and converts the hours for
 * display. getWorkDays returns the parsed WorkingDay list unchanged. getWorkingDays builds new
 * WorkDay objects on every call, so changing them never touches the parsed data.
 */
package com.ralvadex.dm.lib.features.sys.models;

import com.google.gson.annotations.SerializedName;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer support contact of the server configuration: phone and opening hours.
 */
public class SupportSettings {

    @SerializedName("phone")
    private String phone;

    @SerializedName("workDays")
    private List<WorkingDay> workDays;

    public String getPhone() {
        return phone;
    }

    public List<WorkingDay> getWorkDays() {
        return workDays;
    }

    /**
     * The opening hours as the dealer work-day model (local times), for the shared hours views.
     */
    public List<WorkDay> getWorkingDays() {
        List<WorkDay> days = new ArrayList<>();
        // A missing workDays key gives an empty list, not null.
        if (workDays == null) {
            return days;
        }
        for (WorkingDay workingDay : workDays) {
            WorkDay day = new WorkDay(workingDay.getDayOfWeek());
            // toLocalTime drops the offset, so 09:00+02:00 becomes 09:00. A missing start or end
            // time stays null.
            day.startTime = workingDay.getStartTime() != null ? workingDay.getStartTime().toLocalTime() : null;
            day.endTime = workingDay.getEndTime() != null ? workingDay.getEndTime().toLocalTime() : null;
            days.add(day);
        }
        return days;
    }
}
