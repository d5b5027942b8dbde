/*
 * Gson-mapped health report with an id, timestamp, severity, processing state, visibility and its
 * categories. Severity and state start as Unknown, so they have a value even when the JSON omits
 * them. equals decides identity from id and state only.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.LocalDateTime;

public class HealthReport extends ModelAbstract {

    @SerializedName("categories")
    private List<HealthReportCategory> categories;

    /**
     * Read from the timestamp key.
     */
    @SerializedName("timestamp")
    private LocalDateTime date;

    /**
     * The JSON key reportId maps to this id field.
     */
    @SerializedName("reportId")
    private String id;

    @SerializedName("severity")
    private Severity severity = Severity.Unknown;

    @SerializedName("state")
    private ReportState state = ReportState.Unknown;

    @SerializedName("visibility")
    private Visibility visibility;

    public List<HealthReportCategory> getCategories() {
        return categories;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public Severity getSeverity() {
        return severity;
    }

    public ReportState getState() {
        return state;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    /**
     * Two reports are equal when they share id and state, with date, severity, visibility and
     * categories ignored. For example the same id seen as Processing and then as Complete compares
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof already rejects null, and subclasses pass this check.
        if (obj == null || !(obj instanceof HealthReport)) {
            return false;
        }

        HealthReport that = (HealthReport) obj;

        if (!this.id.equals(that.id)) {
            return false;
        }

        return this.state == that.state;
    }

    public void setCategories(List<HealthReportCategory> categories) {
        this.categories = categories;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setState(ReportState state) {
        this.state = state;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }
}
