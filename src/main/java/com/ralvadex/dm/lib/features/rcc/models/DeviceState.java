/*
 * Holds a device's status snapshot as Gson parses it from JSON. Each field is bound to a JSON key
 * through @SerializedName, and plain getters and setters expose the fields with no checks or
 * derived values. Three nested enums (SensorsState, State and MovingState) list the accepted
 * string values for the sensor, connection and movement fields. A nested DeviceStateSummary
 * carries a dated message, and the timestamps are threeten LocalDateTime values.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class DeviceState extends ModelAbstract {

    @SerializedName("activationDate")
    private LocalDateTime activationDate;
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("lastSync")
    private LocalDateTime lastSync;
    @SerializedName("movingState")
    private MovingState movingState;
    /**
     * A primitive boolean, so when the key is absent Gson leaves it false, and a missing flag
     * reads the same as an explicit false; the getter and setter keep the key's spelling.
     */
    @SerializedName("rccAvaliable")
    private boolean rccAvaliable;
    @SerializedName("sensorsState")
    private SensorsState sensorsState;
    @SerializedName("serviceMode")
    private boolean serviceMode;
    /**
     * The constants are upper-case, but the wire values are the mixed-case names on the State
     * constants, so JSON "Online" maps to ONLINE. Gson yields null for a string that matches none
     * of them.
     */
    @SerializedName("status")
    private State status;
    @SerializedName("summary")
    private DeviceStateSummary summary;
    @SerializedName("userAssignedDate")
    private LocalDateTime userAssignedDate;

    public LocalDateTime getActivationDate() {
        return activationDate;
    }

    public String getDealerId() {
        return dealerId;
    }

    public LocalDateTime getLastSync() {
        return lastSync;
    }

    public MovingState getMovingState() {
        return movingState;
    }

    public SensorsState getSensorsState() {
        return sensorsState;
    }

    public State getStatus() {
        return status;
    }

    public DeviceStateSummary getSummary() {
        return summary;
    }

    public LocalDateTime getUserAssignedDate() {
        return userAssignedDate;
    }

    public boolean isRccAvaliable() {
        return rccAvaliable;
    }

    public boolean isServiceMode() {
        return serviceMode;
    }

    public void setActivationDate(LocalDateTime activationDate) {
        this.activationDate = activationDate;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setLastSync(LocalDateTime lastSync) {
        this.lastSync = lastSync;
    }

    public void setMovingState(MovingState movingState) {
        this.movingState = movingState;
    }

    public void setRccAvaliable(boolean rccAvaliable) {
        this.rccAvaliable = rccAvaliable;
    }

    public void setSensorsState(SensorsState sensorsState) {
        this.sensorsState = sensorsState;
    }

    public void setServiceMode(boolean serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setStatus(State status) {
        this.status = status;
    }

    public void setSummary(DeviceStateSummary summary) {
        this.summary = summary;
    }

    public void setUserAssignedDate(LocalDateTime userAssignedDate) {
        this.userAssignedDate = userAssignedDate;
    }

    public enum SensorsState {
        @SerializedName("Tracked")
        Tracked,
        @SerializedName("Untracked")
        Untracked,
        @SerializedName("ConnectingWithDevice")
        ConnectingWithDevice
    }

    public enum State {
        @SerializedName("Offline")
        OFFLINE,
        @SerializedName("Online")
        ONLINE
    }

    /**
     * SensorsState and MovingState share the wire names Untracked and ConnectingWithDevice but are
     * separate types. Code that relates the two fields must compare names, not constants.
     */
    public enum MovingState {
        @SerializedName("InRoute")
        InRoute,
        @SerializedName("Towing")
        Towing,
        @SerializedName("Parking")
        Parking,
        @SerializedName("Untracked")
        Untracked,
        @SerializedName("ConnectingWithDevice")
        ConnectingWithDevice,
        @SerializedName("WaitingForNewRoute")
        WaitingForNewRoute
    }
}
