/*
 * Serializable short vehicle record bound to JSON by its annotations. It holds registration data,
 * a VIN, ids for model, modification, engine and transmission types, an image string, mileage,
 * year and two dates. Several Java names differ from their JSON keys, for example regCertNumber
 * fills ctcNumber, so the annotations rather than the field names set the wire format. The class
 * has no logic beyond its accessors.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class UserVehicleShort implements Serializable {
    //
    // Fields.
    //

    @SerializedName("regCertNumber")
    private String ctcNumber;
    /**
     * Engine and transmission types are held as id strings here, not as EngineType objects.
     */
    @SerializedName("engineTypeId")
    private String engineTypeId;
    /**
     * The image is a plain String here, not the ImageInfo type used by Brand and CatalogVehicle.
     */
    @SerializedName("image")
    private String image;
    /**
     * Dates use type ZonedDateTime from org.threeten.bp and need a matching adapter for the JSON mapping.
     */
    @SerializedName("lastDealerVisitDate")
    private ZonedDateTime lastDealerVisitDate;
    /**
     * mileage and year are boxed Integers, so absent values stay null rather than 0.
     */
    @SerializedName("mileage")
    private Integer mileage;
    @SerializedName("modelId")
    private String modelId;
    /**
     * Read from the key licenseNumber but exposed as regNumber; renaming the field leaves the JSON
     * unchanged, while changing the key breaks the mapping.
     */
    @SerializedName("licenseNumber")
    private String regNumber;
    /**
     * The key dateSold fills startupDate, so getStartupDate returns the value sent under dateSold.
     */
    @SerializedName("dateSold")
    private ZonedDateTime startupDate;
    /**
     * The modification is held by its id string, not as a Modification object.
     */
    @SerializedName("strongModificationId")
    private String strongModificationId;
    @SerializedName("transmissionTypeId")
    private String transmissionTypeId;
    @SerializedName("vin")
    private String vin;
    @SerializedName("year")
    private Integer year;

    //
    // Getters/Setters.
    //

    public String getCtcNumber() {
        return ctcNumber;
    }

    public String getEngineTypeId() {
        return engineTypeId;
    }

    public String getImage() {
        return image;
    }

    public ZonedDateTime getLastDealerVisitDate() {
        return lastDealerVisitDate;
    }

    public Integer getMileage() {
        return mileage;
    }

    public String getModelId() {
        return modelId;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public ZonedDateTime getStartupDate() {
        return startupDate;
    }

    public String getStrongModificationId() {
        return strongModificationId;
    }

    public String getTransmissionTypeId() {
        return transmissionTypeId;
    }

    public String getVin() {
        return vin;
    }

    public Integer getYear() {
        return year;
    }

    public void setCtcNumber(final String ctcNumber) {
        this.ctcNumber = ctcNumber;
    }

    public void setEngineTypeId(final String engineTypeId) {
        this.engineTypeId = engineTypeId;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setLastDealerVisitDate(final ZonedDateTime lastDealerVisitDate) {
        this.lastDealerVisitDate = lastDealerVisitDate;
    }

    public void setMileage(final Integer mileage) {
        this.mileage = mileage;
    }

    public void setModelId(final String modelId) {
        this.modelId = modelId;
    }

    public void setRegNumber(final String regNumber) {
        this.regNumber = regNumber;
    }

    public void setStartupDate(final ZonedDateTime startupDate) {
        this.startupDate = startupDate;
    }

    public void setStrongModificationId(final String strongModificationId) {
        this.strongModificationId = strongModificationId;
    }

    public void setTransmissionTypeId(final String transmissionTypeId) {
        this.transmissionTypeId = transmissionTypeId;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }

    public void setYear(final Integer year) {
        this.year = year;
    }
}
