/*
 * Gson-mapped category within a report, grouping its Dtc and Indicator lists under an id, name,
 * title and severity. It is Serializable so it can be held in HealthCategoryData, which is itself
 * Serializable.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HealthReportCategory extends ModelAbstract implements Serializable {

    /**
     * Either list is null when its key is missing, so code building HealthIssueViewData rows has
     * to check before iterating.
     */
    @SerializedName("dtcs")
    private List<Dtc> dtcs;

    /**
     * id, name and title are three separate strings, and nothing here ties them together.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("indicators")
    private List<Indicator> indicators;

    @SerializedName("name")
    private String name;

    /**
     * Starts as Unknown, so a category whose JSON has no severity still returns a value.
     */
    @SerializedName("severity")
    private Severity severity = Severity.Unknown;

    @SerializedName("title")
    private String title;

    public List<Dtc> getDtcs() {
        return dtcs;
    }

    public String getId() {
        return id;
    }

    public List<Indicator> getIndicators() {
        return indicators;
    }

    public String getName() {
        return name;
    }

    public Severity getSeverity() {
        return severity;
    }

    public String getTitle() {
        return title;
    }

    public void setDtcs(List<Dtc> dtcs) {
        this.dtcs = dtcs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndicators(List<Indicator> indicators) {
        this.indicators = indicators;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
