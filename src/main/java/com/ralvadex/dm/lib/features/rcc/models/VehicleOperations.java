/*
 * Holds a default category and a reporting period, mapped by Gson. Unlike the other models here it
 * extends no base class, so it inherits nothing from ModelAbstract.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

public class VehicleOperations {

    /**
     * Both fields stay null until they are set or deserialized from JSON that contains their keys.
     */
    @SerializedName("defaultCategory")
    private Category defaultCategory;
    @SerializedName("reportingPeriod")
    private ReportingPeriod reportingPeriod;

    public Category getDefaultCategory() {
        return defaultCategory;
    }

    public ReportingPeriod getReportingPeriod() {
        return reportingPeriod;
    }

    public void setDefaultCategory(Category defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public void setReportingPeriod(ReportingPeriod reportingPeriod) {
        this.reportingPeriod = reportingPeriod;
    }
}
