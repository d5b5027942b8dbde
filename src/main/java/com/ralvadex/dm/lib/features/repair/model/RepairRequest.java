/*
 * Request body for a repair booking, serialised with Gson. The SerializedName annotations fix the
 * JSON keys, and two of them differ from the Java names: issueDescription is sent as description
 * and masterId as servicemanId. Fields are public and also reachable through getters and setters
 * that do not check their values.
 */
package com.ralvadex.dm.lib.features.repair.model;

import com.ralvadex.dm.lib.features.services.model.BaseServiceRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepairRequest extends BaseServiceRequest {

    /**
     * Static, so Gson leaves it out of the serialised body by default.
     */
    public static final String NAME = "Service";

    public int getRepairType() {
        return repairType;
    }

    public List<String> getPhotoCollection() {
        return photoCollection;
    }

    public void setPhotoCollection(List<String> photoCollection) {
        this.photoCollection = photoCollection;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isReplacementCarOrdered() {
        return replacementCarOrdered;
    }

    public void setReplacementCarOrdered(boolean replacementCarOrdered) {
        this.replacementCarOrdered = replacementCarOrdered;
    }

    public boolean isTaxiOrdered() {
        return taxiOrdered;
    }

    public void setTaxiOrdered(boolean taxiOrdered) {
        this.taxiOrdered = taxiOrdered;
    }

    /**
     * repairType is a plain int, so a request that never sets it serialises 0.
     */
    @SerializedName("repairType")
    public int repairType;

    @SerializedName("vehicleId")
    public String vehicleId;

    /**
     * Both booleans default to false, so a request that never sets them orders neither a
     * replacement car nor a taxi.
     */
    @SerializedName("replacementCarOrdered")
    public boolean replacementCarOrdered;

    @SerializedName("taxiOrdered")
    public boolean taxiOrdered;

    @SerializedName("description")
    public String issueDescription;

    @SerializedName("contact")
    public String contact;

    @SerializedName("servicemanId")
    public String masterId;

    /**
     * Written as a JSON array of strings. Under Gson's default settings a null list is omitted
     * from the body rather than sent as null.
     */
    @SerializedName("photoCollection")
    public List<String> photoCollection;


}
