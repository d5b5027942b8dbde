/*
 * Carries the activation state that Gson reads from the server: the current status step, start and
 * end times, and two flags. It implements Serializable, so an instance can go wherever Java
 * serialization is used.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class ActivationStatus extends ModelAbstract implements Serializable {
    /**
     * Both booleans read false when their keys are missing.
     */
    @SerializedName("canBeContinued")
    private boolean canBeContinued;
    @SerializedName("endDate")
    private LocalDateTime endDate;
    /**
     * The dates stay null when their keys are missing.
     */
    @SerializedName("startDate")
    private LocalDateTime startDate;
    /**
     * Null when the key is missing.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("vehicleConfigured")
    private boolean vehicleConfigured;

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isCanBeContinued() {
        return canBeContinued;
    }

    public boolean isVehicleConfigured() {
        return vehicleConfigured;
    }

    public void setCanBeContinued(boolean canBeContinued) {
        this.canBeContinued = canBeContinued;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setVehicleConfigured(boolean vehicleConfigured) {
        this.vehicleConfigured = vehicleConfigured;
    }

    /**
     * Maps the server strings to constants, for example "EngineShouldBeOff" to
     * ENGINE_SHOULD_BE_OFF.
     */
    public enum Status {
        @SerializedName("EngineShouldBeOff") ENGINE_SHOULD_BE_OFF,
        @SerializedName("EngineShouldBeOn") ENGINE_SHOULD_BE_ON,
        @SerializedName("ConfigurationExpected") CONFIGURATION_EXPECTED,
        @SerializedName("Activated") ACTIVATED
    }
}
