/*
 * Gson-mapped issue entry with its dtc code, ecu, severity and title. It is Serializable because
 * HealthReportCategory, which is Serializable, holds a list of these.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dtc extends ModelAbstract implements Serializable {

    /**
     * HealthIssueViewData shows this value as the row subtitle, with title as the heading.
     */
    @SerializedName("dtc")
    private String dtc;

    @SerializedName("ecu")
    private String ecu;

    @SerializedName("severity")
    private Severity severity;

    @SerializedName("title")
    private String title;

    /**
     * The no-argument constructor lets Gson or callers create an empty instance and fill it
     * through the setters.
     */
    public Dtc() {
    }

    public String getDtc() {
        return dtc;
    }

    public String getEcu() {
        return ecu;
    }

    public Severity getSeverity() {
        return severity;
    }

    public String getTitle() {
        return title;
    }

    public void setDtc(String dtc) {
        this.dtc = dtc;
    }

    public void setEcu(String ecu) {
        this.ecu = ecu;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
