package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.n.c_2;

import java.io.Serializable;

import org.threeten.bp.q;

/**
 * Several field names differ from their JSON keys, e.g. regNumber is read from "licenseNumber".
 */
public class UserVehicleShort implements Serializable {
    //
    // Fields.
    //

    @c_2("regCertNumber")
    private String ctcNumber;
    @c_2("engineTypeId")
    private String engineTypeId;
    @c_2("image")
    private String image;
    /**
     * Dates use type q from org.threeten.bp and need a matching adapter for the JSON mapping.
     */
    @c_2("lastDealerVisitDate")
    private q lastDealerVisitDate;
    /**
     * Mileage and year are boxed so a missing value is null, not 0.
     */
    @c_2("mileage")
    private Integer mileage;
    @c_2("modelId")
    private String modelId;
    @c_2("licenseNumber")
    private String regNumber;
    /**
     * startupDate is read from the "dateSold" key.
     */
    @c_2("dateSold")
    private q startupDate;
    @c_2("strongModificationId")
    private String strongModificationId;
    @c_2("transmissionTypeId")
    private String transmissionTypeId;
    @c_2("vin")
    private String vin;
    @c_2("year")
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

    public q getLastDealerVisitDate() {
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

    public q getStartupDate() {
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

    public void setLastDealerVisitDate(final q lastDealerVisitDate) {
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

    public void setStartupDate(final q startupDate) {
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
