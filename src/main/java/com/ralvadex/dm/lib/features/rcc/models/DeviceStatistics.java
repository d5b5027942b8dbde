/*
 * Adds a start date and an end date to the fields of StatisticsBase, so the record is bounded by a
 * time range, and its toString returns the object as JSON.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class DeviceStatistics extends StatisticsBase {

    @SerializedName("endDate")
    private LocalDateTime endDate;
    @SerializedName("startDate")
    private LocalDateTime startDate;

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {

        // Builds a new Gson with default settings on each call; the output also holds the
        // inherited StatisticsBase fields, since Gson serializes superclass fields too.
        return new Gson().toJson(this);
    }
}
