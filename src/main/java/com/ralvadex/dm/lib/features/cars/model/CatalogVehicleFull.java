/*
 * Detailed catalogue entry that extends CatalogVehicle with a list of images, a description, a
 * drive unit and engine data read from matching JSON keys. It inherits id, name, price, thumbnail,
 * dealer count and the NULL marker, which can never be an instance of this subclass.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogVehicleFull extends CatalogVehicle {
    //
    // Fields.
    //

    @SerializedName("thumbnails")
    private List<ImageInfo> thumbnails;
    @SerializedName("description")
    private String description;
    @SerializedName("driveUnit")
    private String driveUnit;
    /**
     * Engine capacity and power are boxed, so either stays null when absent rather than reading as
     * zero.
     */
    @SerializedName("engineCapacity")
    private Float engineCapacity;
    @SerializedName("enginePower")
    private Integer enginePower;
    @SerializedName("engineType")
    private String engineType;

    //
    // Getters/Setters.
    //

    public String getDescription() {
        return description;
    }

    public String getDriveUnit() {
        return driveUnit;
    }

    public Float getEngineCapacity() {
        return engineCapacity;
    }

    public Integer getEnginePower() {
        return enginePower;
    }

    public String getEngineType() {
        return engineType;
    }

    public List<ImageInfo> getThumbnails() {
        // Returns the stored list itself, so changes made through the returned list show up in
        // this object.
        return thumbnails;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDriveUnit(final String driveUnit) {
        this.driveUnit = driveUnit;
    }

    public void setEngineCapacity(final Float engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public void setEnginePower(final Integer enginePower) {
        this.enginePower = enginePower;
    }

    public void setEngineType(final String engineType) {
        this.engineType = engineType;
    }

    public void setThumbnails(final List<ImageInfo> thumbnails) {
        this.thumbnails = thumbnails;
    }
}
