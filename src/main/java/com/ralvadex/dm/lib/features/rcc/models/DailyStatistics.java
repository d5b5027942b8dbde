/*
 * Statistics for one day: a date added to the fields inherited from StatisticsBase.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class DailyStatistics extends StatisticsBase {
    @SerializedName("date")
    private LocalDateTime date;

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    /**
     * Renders the object as JSON through a new default Gson instance, which also walks the
     * inherited superclass fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
