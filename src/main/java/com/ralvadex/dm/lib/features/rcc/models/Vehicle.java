/*
 * Identifies a vehicle by a model id and a year, both kept as strings and mapped to JSON keys.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class Vehicle extends ModelAbstract {

    @SerializedName("modelId")
    private String modelId;
    @SerializedName("year")
    private String year;

    /**
     * Stores both values without checks. year is text, so no numeric parsing or range check
     * happens here.
     */
    public Vehicle(String modelId, String year) {
        this.modelId = modelId;
        this.year = year;
    }

    public String getModelId() {
        return modelId;
    }

    public String getYear() {
        return year;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
