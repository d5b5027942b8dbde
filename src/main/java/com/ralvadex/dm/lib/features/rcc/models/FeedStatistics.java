package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.f_2;

/**
 * Statistics for a single date; the shared figures come from StatisticsBase.
 */
public class FeedStatistics extends StatisticsBase {

    @SerializedName("date")
    private f_2 date;

    public f_2 getDate() {
        return date;
    }

    public void setDate(f_2 date) {
        this.date = date;
    }

    @Override
    public String toString() {

        // Serializes this object together with its inherited fields.
        return new Gson().toJson(this);
    }
}
