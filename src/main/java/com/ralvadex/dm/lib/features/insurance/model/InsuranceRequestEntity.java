/*
 * Request body for an insurance service under Gson key names, implementing Serializable; it
 * mirrors InsuranceEntity but holds photos as strings.
 */
package com.ralvadex.dm.lib.features.insurance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsuranceRequestEntity implements Serializable {

    @SerializedName("brandId")
    public String brandId;

    @SerializedName("dealerId")
    public String dealerId;

    /**
     * The Java name is code but the JSON key is insuranceType, so getCode and setCode read and
     * write that key.
     */
    @SerializedName("insuranceType")
    public Integer code;

    /**
     * Primitive int with no getter or setter here: it is read through the public field and is 0,
     * not null, when never set or absent from JSON.
     */
    @SerializedName("months")
    public int months;

    @SerializedName("photoCollection")
    public List<String> photoCollection;

    @SerializedName("vehicleId")
    public String vehicleId;

    public String getBrandId() {
        return brandId;
    }

    public Integer getCode() {
        return code;
    }

    public String getDealerId() {
        return dealerId;
    }

    public List<String> getPhotoCollection() {
        return photoCollection;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setPhotoCollection(List<String> photoCollection) {
        this.photoCollection = photoCollection;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
