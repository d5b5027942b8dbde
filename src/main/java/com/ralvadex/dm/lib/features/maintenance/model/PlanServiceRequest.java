/*
 * Gson request body for a planned maintenance visit, extending BaseServiceRequest's fields with
 * vehicle, master, description and service ids. The fields are public and also have setters, so
 * code may write them either way; both reach the same serialized value.
 */
package com.ralvadex.dm.lib.features.maintenance.model;

import com.google.gson.annotations.SerializedName;

import com.ralvadex.dm.lib.features.services.model.BaseServiceRequest;

/**
 * Request body for a planned maintenance visit, serialized with Gson under the names given in the
 * SerializedName annotations.
 */
public class PlanServiceRequest extends BaseServiceRequest {

    /**
     * Null values are left out of the JSON unless the Gson instance is set to serialize nulls.
     */
    @SerializedName("vehicleId")
    public String vehicleId;

    /**
     * Sent as servicemanId; masterId is only the Java-side name.
     */
    @SerializedName("servicemanId")
    public String masterId;

    /**
     * Sent under "description", the same key whether or not it is empty.
     */
    @SerializedName("description")
    public String description;

    /**
     * Id of the chosen maintenance service from the maintenance grid.
     */
    @SerializedName("serviceId")
    public String serviceId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
