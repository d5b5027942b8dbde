/*
 * Extends the base driving statistics with a list of score chart values.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyStatistics extends StatisticsBase {

    @SerializedName("scoreChart")
    private List<ScoreChartValue> scoreChart;

    public List<ScoreChartValue> getScoreChart() {
        return scoreChart;
    }

    public void setScoreChart(List<ScoreChartValue> scoreChart) {
        this.scoreChart = scoreChart;
    }

    @Override
    public String toString() {
        // Renders JSON the same way as the parent. Gson walks the runtime class, so both
        // scoreChart and the inherited fields are included.
        return new Gson().toJson(this);
    }
}
