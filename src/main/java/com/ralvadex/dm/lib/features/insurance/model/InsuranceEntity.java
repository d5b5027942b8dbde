/*
 * Holds an insurance service request as Gson maps it to and from JSON, extending ServiceRequest
 * with brand, dealer, vehicle, attached images, an insurance type code and a month count. Each
 * field is public and also has a plain getter and setter, so both access paths read and write the
 * same value.
 */
package com.ralvadex.dm.lib.features.insurance.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.services.model.ServiceRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceEntity extends ServiceRequest {

    @SerializedName("brandId")
    public String brandId;

    @SerializedName("brandName")
    public String brandName;

    @SerializedName("dealerId")
    public String dealerId;

    @SerializedName("dealerName")
    public String dealerName;

    /**
     * Images are ImageInfo objects here, whereas InsuranceRequestEntity carries photos as a list
     * of strings.
     */
    @SerializedName("images")
    public List<ImageInfo> images;

    /**
     * Kept as a boxed Integer so a missing JSON key stays null instead of becoming 0; months works
     * the same way.
     */
    @SerializedName("insuranceType")
    public Integer insuranceType;

    @SerializedName("months")
    public Integer months;

    @SerializedName("vehicleId")
    public String vehicleId;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public Integer getInsuranceType() {
        return insuranceType;
    }

    public Integer getMonths() {
        return months;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setInsuranceType(Integer insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
