/*
 * Gson-mapped record pairing a report category with a timestamp and the id of its report, read
 * from the category, date and reportId keys.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class CategoryProblem extends ModelAbstract {

    @SerializedName("category")
    private HealthReportCategory category;
    /**
     * Parsed as a LocalDateTime, so a time of day is kept along with the date.
     */
    @SerializedName("date")
    private LocalDateTime date;
    @SerializedName("reportId")
    private String reportId;

    public HealthReportCategory getCategory() {
        return category;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public String getReportId() {
        return reportId;
    }

    public void setCategory(HealthReportCategory category) {
        this.category = category;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
