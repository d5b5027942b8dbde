/*
 * Gson answer of a health check start; reportId is null if the server omits it.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a started health check: the id of the report the check is writing.
 */
public class HealthCheckSession {

    @SerializedName("reportId")
    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
