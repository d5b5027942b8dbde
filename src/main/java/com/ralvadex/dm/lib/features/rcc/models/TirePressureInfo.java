/*
 * Holds the reading for one wheel: an absolute pressure, a percentage and a status taken from
 * TirePressure.StatusType.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class TirePressureInfo extends ModelAbstract {

    /**
     * Both readings are boxed Float values, so they are null rather than 0 when their keys are
     * missing, and callers must check for null before unboxing.
     */
    @SerializedName("tirePressureAbsolute")
    private Float tirePressureAbsolute;
    @SerializedName("tirePressurePercentage")
    private Float tirePressurePercentage;
    /**
     * Uses the enum nested in TirePressure, so its JSON values follow the names set there.
     */
    @SerializedName("tirePressureStatus")
    private TirePressure.StatusType tirePressureStatus;

    public Float getTirePressureAbsolute() {
        return tirePressureAbsolute;
    }

    public Float getTirePressurePercentage() {
        return tirePressurePercentage;
    }

    public TirePressure.StatusType getTirePressureStatus() {
        return tirePressureStatus;
    }

    public void setTirePressureAbsolute(Float tirePressureAbsolute) {
        this.tirePressureAbsolute = tirePressureAbsolute;
    }

    public void setTirePressurePercentage(Float tirePressurePercentage) {
        this.tirePressurePercentage = tirePressurePercentage;
    }

    public void setTirePressureStatus(TirePressure.StatusType tirePressureStatus) {
        this.tirePressureStatus = tirePressureStatus;
    }
}
