/*
 * Records six boolean flags, one each for driver, passenger, the two rear windows, sunroof and
 * trunk, as a Gson-mapped model. Each flag defaults to false when its key is missing. The
 * accessors are plain getters and setters with no rules between the flags.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class Windows extends ModelAbstract {

    /**
     * The meaning of true for each opening comes from the JSON source, not from this class.
     */
    @SerializedName("driver")
    private boolean driver;
    @SerializedName("leftRear")
    private boolean leftRear;
    @SerializedName("passenger")
    private boolean passenger;
    @SerializedName("rightRear")
    private boolean rightRear;
    @SerializedName("sunroof")
    private boolean sunroof;
    @SerializedName("trunk")
    private boolean trunk;

    public boolean isDriver() {
        return driver;
    }

    public boolean isLeftRear() {
        return leftRear;
    }

    public boolean isPassenger() {
        return passenger;
    }

    public boolean isRightRear() {
        return rightRear;
    }

    public boolean isSunroof() {
        return sunroof;
    }

    public boolean isTrunk() {
        return trunk;
    }

    public void setDriver(boolean driver) {
        this.driver = driver;
    }

    public void setLeftRear(boolean leftRear) {
        this.leftRear = leftRear;
    }

    public void setPassenger(boolean passenger) {
        this.passenger = passenger;
    }

    public void setRightRear(boolean rightRear) {
        this.rightRear = rightRear;
    }

    public void setSunroof(boolean sunroof) {
        this.sunroof = sunroof;
    }

    public void setTrunk(boolean trunk) {
        this.trunk = trunk;
    }
}
