/*
 * Adds a single date to the StatisticsBase fields and, like DeviceStatistics, prints itself as
 * JSON.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class FeedStatistics extends StatisticsBase {

    @SerializedName("date")
    private LocalDateTime date;

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @Override
    public String toString() {

        // Uses a new default Gson on each call; the inherited fields are included.
        return new Gson().toJson(this);
    }
}
