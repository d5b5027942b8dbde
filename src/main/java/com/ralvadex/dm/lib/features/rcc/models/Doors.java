/*
 * Models the open or closed flags for each door, the hood and the trunk, plus the central lock, as
 * read from JSON. The central lock is a nullable Boolean so the class can tell a missing value
 * from false. isCentralLockAvailable reports whether any value arrived, and isCentralLock treats a
 * missing value as false.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class Doors extends ModelAbstract {

    /**
     * Null when the JSON lacks the key. After setCentralLock runs, the boolean is boxed in and the
     * field is never null again, so isCentralLockAvailable then returns true.
     */
    @SerializedName("centralLock")
    private Boolean centralLock;
    /**
     * The other flags are primitives, so an absent key reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("driver")
    private boolean driver;
    @SerializedName("hood")
    private boolean hood;
    @SerializedName("leftRear")
    private boolean leftRear;
    @SerializedName("passenger")
    private boolean passenger;
    @SerializedName("rightRear")
    private boolean rightRear;
    @SerializedName("trunk")
    private boolean trunk;

    public boolean isCentralLock() {
        return centralLock != null && centralLock;
    }

    public boolean isCentralLockAvailable() {
        return centralLock != null;
    }

    public boolean isDriver() {
        return driver;
    }

    public boolean isHood() {
        return hood;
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

    public boolean isTrunk() {
        return trunk;
    }

    public void setCentralLock(boolean locked) {
        centralLock = locked;
    }

    public void setDriver(boolean driver) {
        this.driver = driver;
    }

    public void setHood(boolean hood) {
        this.hood = hood;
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

    public void setTrunk(boolean trunk) {
        this.trunk = trunk;
    }
}
