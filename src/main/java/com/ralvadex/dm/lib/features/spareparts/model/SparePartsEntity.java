/*
 * Gson-mapped holder for a spare-parts payload: dealer id, vehicle id, free-text description and a
 * list of photo strings. Each @SerializedName key equals its field name, so a Java field can be
 * renamed without changing the JSON as long as the annotation keeps the old key.
 */
package com.ralvadex.dm.lib.features.spareparts.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SparePartsEntity {

    @SerializedName("dealerId")
	private String dealerId;
    @SerializedName("description")
    private String description;
    @SerializedName("photoCollection")
    private List<String> photoCollection;
    @SerializedName("vehicleId")
    private String vehicleId;

    public String getDealerId() {
        return dealerId;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPhotoCollection() {
        return photoCollection;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the list reference it is given, so the caller and this entity share one list object.
     */
    public void setPhotoCollection(List<String> photoCollection) {
        this.photoCollection = photoCollection;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
