/*
 * Describes tire pressure for the four wheels, each as a TirePressureInfo, plus one overall
 * status, as a Gson-mapped model. The nested StatusType enum is also used by TirePressureInfo for
 * the status of each wheel. The accessors do no checking, and any wheel or the overall status
 * stays null when its key is missing.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class TirePressure extends ModelAbstract {

    /**
     * Each constant is matched to its capitalized JSON string through SerializedName, so the text
     * Low maps to LOW. Renaming a constant keeps the wire value, but editing its annotation
     * changes it.
     */
    public enum StatusType {
        @SerializedName("Unknown") UNKNOWN,
        @SerializedName("Normal") NORMAL,
        @SerializedName("Low") LOW,
        @SerializedName("Fault") FAULT,
        @SerializedName("Alert") ALERT
    }

    @SerializedName("leftFore")
    private TirePressureInfo leftFore;
    @SerializedName("leftRear")
    private TirePressureInfo leftRear;
    /**
     * This is stored as received, and nothing here derives it from the four wheel statuses.
     */
    @SerializedName("overallStatus")
    private StatusType overallStatus;
    @SerializedName("rightFore")
    private TirePressureInfo rightFore;
    @SerializedName("rightRear")
    private TirePressureInfo rightRear;

    public TirePressureInfo getLeftFore() {
        return leftFore;
    }

    public TirePressureInfo getLeftRear() {
        return leftRear;
    }

    public StatusType getOverallStatus() {
        return overallStatus;
    }

    public TirePressureInfo getRightFore() {
        return rightFore;
    }

    public TirePressureInfo getRightRear() {
        return rightRear;
    }

    public void setLeftFore(TirePressureInfo leftFore) {
        this.leftFore = leftFore;
    }

    public void setLeftRear(TirePressureInfo leftRear) {
        this.leftRear = leftRear;
    }

    public void setOverallStatus(StatusType overallStatus) {
        this.overallStatus = overallStatus;
    }

    public void setRightFore(TirePressureInfo rightFore) {
        this.rightFore = rightFore;
    }

    public void setRightRear(TirePressureInfo rightRear) {
        this.rightRear = rightRear;
    }
}
