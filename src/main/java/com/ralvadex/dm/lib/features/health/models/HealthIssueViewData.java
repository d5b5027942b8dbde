/*
 * Flattens either a Dtc or an Indicator into one row of title, subtitle, severity and optional
 * date, so a list can show both kinds alike.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import org.threeten.bp.LocalDateTime;

public class HealthIssueViewData extends ModelAbstract {

    private String title;
    private String subTitle;
    private Severity severity;
    private LocalDateTime date;

    /**
     * Single-argument constructors delegate with a null date.
     */
    public HealthIssueViewData(Dtc dtc) {
        this(dtc, null);
    }

    public HealthIssueViewData(Indicator indicator) {
        this(indicator, null);
    }

    /**
     * For a Dtc, the code string becomes the subtitle; a null dtc throws NullPointerException
     * after the date is set.
     */
    public HealthIssueViewData(Dtc dtc, LocalDateTime dateTime) {
        this.date = dateTime;
        this.title = dtc.getTitle();
        this.subTitle = dtc.getDtc();
        this.severity = dtc.getSeverity();
    }

    /**
     * For an Indicator, its indicator value becomes the subtitle under the title.
     */
    public HealthIssueViewData(Indicator indicator, LocalDateTime dateTime) {
        this.date = dateTime;
        this.title = indicator.getTitle();
        this.subTitle = indicator.getIndicatorValue();
        this.severity = indicator.getSeverity();
    }

    public LocalDateTime getDate() {
        return date;
    }

    public Severity getSeverity() {
        return severity;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters let a row be adjusted after it is built from its source.
     */
    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
