/*
 * Groups a report id, one of that report's categories and a time into a Serializable value with no
 * setters, so its fields are fixed once the constructor runs.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class HealthCategoryData extends ModelAbstract implements Serializable {

    private String reportId;
    private HealthReportCategory reportCategory;
    private LocalDateTime time;

    /**
     * Arguments are stored without checks, so a null stays null.
     */
    public HealthCategoryData(String reportId, HealthReportCategory reportCategory, LocalDateTime time) {
        this.reportId = reportId;
        this.reportCategory = reportCategory;
        this.time = time;
    }

    public HealthReportCategory getReportCategory() {
        return reportCategory;
    }

    public String getReportId() {
        return reportId;
    }

    public LocalDateTime getTime() {
        return time;
    }
}
