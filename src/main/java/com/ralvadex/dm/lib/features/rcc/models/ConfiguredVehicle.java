/*
 * Links a vehicle, by VIN and year, to a configuration id and a dealer id. Gson reads and writes
 * each field under the key of the same name.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class ConfiguredVehicle extends ModelAbstract {
    @SerializedName("configurationId")
    private String configurationId;

    @SerializedName("dealerId")
    private String dealerId;

    @SerializedName("vin")
    private String vin;

    /**
     * An Integer rather than an int, so a missing year stays null instead of becoming 0.
     */
    @SerializedName("year")
    private Integer year;

    public String getConfigurationId() {
        return configurationId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getVin() {
        return vin;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * The setters store values as given, with no checks.
     */
    public void setConfigurationId(String configurationId) {
        this.configurationId = configurationId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
