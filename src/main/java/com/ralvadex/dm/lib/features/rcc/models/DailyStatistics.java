package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.n.SerializedName;

import org.threeten.bp.f_2;

/**
 * Per-day statistics row keyed by date.
 */
public class DailyStatistics extends StatisticsBase {
    @SerializedName("date")
    private f_2 date;

    public f_2 getDate() {
        return date;
    }

    public void setDate(f_2 date) {
        this.date = date;
    }

    /**
     * JSON dump for logging; builds a new Gson on each call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
