/*
 * Carries battery readings as parsed from JSON. Every field is a boxed type, so a value missing
 * from the payload stays null instead of becoming zero. It implements Serializable directly
 * instead of extending ModelAbstract, and it adds no logic, so callers must null-check each getter
 * before unboxing.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvBatteryInfo implements Serializable {

    @SerializedName("capacity")
    private Integer capacity;
    /**
     * The JSON key isCharging is bound to this field; the accessors drop the is prefix, so
     * getCharging and setCharging are the matching pair.
     */
    @SerializedName("isCharging")
    private Boolean isCharging;
    @SerializedName("cruisingRange")
    private Integer cruisingRange;
    @SerializedName("percents")
    private Integer percents;
    @SerializedName("temperature")
    private Integer temperature;
    /**
     * Kept as one raw Integer; nothing here splits it into individual flag bits.
     */
    @SerializedName("troubleFlags")
    private Integer troubleFlags;
    @SerializedName("voltage")
    private Double voltage;

    public Integer getCapacity() {
        return capacity;
    }

    public Boolean getCharging() {
        return isCharging;
    }

    public Integer getCruisingRange() {
        return cruisingRange;
    }

    public Integer getPercents() {
        return percents;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Integer getTroubleFlags() {
        return troubleFlags;
    }

    public Double getVoltage() {
        return voltage;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCharging(Boolean charging) {
        isCharging = charging;
    }

    public void setCruisingRange(Integer cruisingRange) {
        this.cruisingRange = cruisingRange;
    }

    public void setPercents(Integer percents) {
        this.percents = percents;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setTroubleFlags(Integer troubleFlags) {
        this.troubleFlags = troubleFlags;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }
}
