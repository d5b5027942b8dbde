/*
 * Reports the progress of a device command: its id from "commandId", its state from
 * "commandState", a completion time and a failure reason. Gson fills it from a response, and the
 * setters let code change each field afterwards.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class DeviceCommandInfo extends ModelAbstract {
    /**
     * Stays null when the response has no "completedAt" key.
     */
    @SerializedName("completedAt")
    private LocalDateTime completedAt;

    /**
     * Free text, or null when the key is missing.
     */
    @SerializedName("failReason")
    private String failReason;

    /**
     * The Java name id maps to the JSON key "commandId", so renaming the field does not change the
     * wire format.
     */
    @SerializedName("commandId")
    private String id;

    @SerializedName("commandState")
    private DeviceCommandState state;

    public LocalDateTime getCompletedAt() {
        return completedAt;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getId() {
        return id;
    }

    public DeviceCommandState getState() {
        return state;
    }

    public void setCompletedAt(LocalDateTime completedAt) {
        this.completedAt = completedAt;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(DeviceCommandState state) {
        this.state = state;
    }

    /**
     * State strings map to constants through SerializedName, for example "RejectedByServer" to
     * REJECTED_BY_SERVER.
     */
    public enum DeviceCommandState {
        @SerializedName("ServerProcessing") SERVER_PROCESSING,
        @SerializedName("DeviceProcessing") DEVICE_PROCESSING,
        @SerializedName("DeviceSuccess") DEVICE_SUCCESS,
        @SerializedName("DeviceFail") DEVICE_FAIL,
        @SerializedName("RejectedByServer") REJECTED_BY_SERVER,
        @SerializedName("ServerFail") SERVER_FAIL
    }
}
