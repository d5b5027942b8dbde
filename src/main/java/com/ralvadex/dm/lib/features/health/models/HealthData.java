/*
 * Describes what the health screen should show, as a HealthState plus the fields that state uses.
 * The static factories set the state and only the fields that belong to it; every other field
 * stays null or false. HealthActivity builds one from intent extras and branches on isUnknownState
 * and isFirstStart.
 */
package com.ralvadex.dm.lib.features.health.models;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class HealthData implements Serializable {

    private LocalDate reportDate;
    /**
     * Defaults to UNKNOWN, so an instance whose state is never set reads as unknown.
     */
    private HealthState healthState = HealthState.UNKNOWN;
    private String reportID;
    private String requestID;
    private Source source;
    private boolean isActual;

    /**
     * Protected, so code outside the package and its subclasses must go through the factories.
     */
    protected HealthData() {
    }

    public static HealthData createFirstStart() {
        HealthData healthData = new HealthData();
        healthData.setHealthState(HealthState.FIRST_START);
        return healthData;
    }

    public static HealthData createReport(String reportID) {
        // A null or empty id falls back to the unknown state. For example createReport("") gives
        // UNKNOWN with no report id, which sends HealthActivity's onCreate down its unknown-state
        // path.
        if (reportID == null || reportID.isEmpty()) {
            return createUnknown();
        }

        HealthData healthData = new HealthData();
        healthData.setReportID(reportID);
        healthData.setActual(true);
        healthData.setHealthState(HealthState.CURRENT_REPORT);
        return healthData;
    }

    /**
     * Unlike createReport, the id is not checked, so a null id still yields PREVIOUS_REPORT.
     * isActual is false.
     */
    public static HealthData createPreviousReport(String reportID, LocalDate date) {
        HealthData healthData = new HealthData();
        healthData.setReportID(reportID);
        healthData.setReportDate(date);
        healthData.setActual(false);
        healthData.setHealthState(HealthState.PREVIOUS_REPORT);
        return healthData;
    }

    /**
     * The request id and source are stored unchecked, and the result is marked actual.
     */
    public static HealthData createRequest(String requestID, Source source) {
        HealthData healthData = new HealthData();
        healthData.setRequestID(requestID);
        healthData.setSource(source);
        healthData.setActual(true);
        healthData.setHealthState(HealthState.REQUEST);
        return healthData;
    }

    public static HealthData createUnknown() {
        HealthData healthData = new HealthData();
        healthData.setHealthState(HealthState.UNKNOWN);
        return healthData;
    }

    /**
     * Returns reportDate, which among the factories only createPreviousReport sets.
     */
    public LocalDate getDate() {
        return reportDate;
    }

    public HealthState getHealthState() {
        return healthState;
    }

    public String getReportID() {
        return reportID;
    }

    public String getRequestID() {
        return requestID;
    }

    public Source getSource() {
        return source;
    }

    /**
     * True for current reports and requests; false for previous reports and for first-start and
     * unknown data.
     */
    public boolean isActual() {
        return isActual;
    }

    public boolean isFirstStart() {
        return healthState == HealthState.FIRST_START;
    }

    public boolean isRequest() {
        return healthState == HealthState.REQUEST;
    }

    public boolean isUnknownState() {
        return healthState == HealthState.UNKNOWN;
    }

    public void setActual(boolean actual) {
        isActual = actual;
    }

    public void setHealthState(HealthState state) {
        this.healthState = state;
    }

    public void setReportDate(LocalDate reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public enum HealthState {
        FIRST_START,
        CURRENT_REPORT,
        PREVIOUS_REPORT,
        REQUEST,
        UNKNOWN
    }
}
