package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.f_2;

/**
 * Statistics for a period bounded by startDate and endDate; the shared figures come from
 * StatisticsBase.
 */
public class DeviceStatistics extends StatisticsBase {

    @SerializedName("endDate")
    private f_2 endDate;
    @SerializedName("startDate")
    private f_2 startDate;

    public f_2 getEndDate() {
        return endDate;
    }

    public f_2 getStartDate() {
        return startDate;
    }

    public void setEndDate(f_2 endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(f_2 startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {

        // Serializes the whole object, inherited fields included, so the output follows the same
        // JSON keys the model is read with.
        return new Gson().toJson(this);
    }
}
