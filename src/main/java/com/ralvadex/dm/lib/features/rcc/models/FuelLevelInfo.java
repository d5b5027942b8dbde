/*
 * Holds fuel readings from JSON and derives a fill percentage. getPercents prefers the reported
 * percentage and falls back to computing it from liters and tank volume. It then clamps the result
 * to the range 0 to 100.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class FuelLevelInfo extends ModelAbstract {

    @SerializedName("cruisingRange")
    private int cruisingRange;
    @SerializedName("liters")
    private Float liters;
    @SerializedName("percents")
    private Float percents;
    @SerializedName("tankVolume")
    private Float tankVolume;

    public int getCruisingRange() {
        return cruisingRange;
    }

    public Float getLiters() {
        return liters;
    }

    /**
     * @return can be NULL
     */
    public Float getPercents() {
        // Example: with no reported percentage, 30 liters in a 60 liter tank gives (30 / 60) * 100
        // = 50. With 70 liters in the same tank the result is about 116.7, which the clamp below
        // returns as 100.
        Float percents = this.percents;
        if (percents == null) {
            // A zero tank volume returns null rather than dividing by zero, which in float
            // arithmetic would give infinity or NaN.
            if (liters == null || tankVolume == null || tankVolume == 0) {
                percents = null;
            } else {
                percents = (liters / tankVolume) * 100;
            }
        }
        if (percents == null) {
            return null;
        }
        // The clamp applies to a reported percentage too, so a stored 104 comes back as 100 and a
        // stored -3 as 0.
        if (percents > 100) {
            return 100f;
        }
        if (percents < 0) {
            return 0f;
        }
        return percents;
    }

    public Float getTankVolume() {
        return tankVolume;
    }

    public void setCruisingRange(int cruisingRange) {
        this.cruisingRange = cruisingRange;
    }

    public void setLiters(Float liters) {
        this.liters = liters;
    }

    public void setPercents(Float percents) {
        this.percents = percents;
    }

    public void setTankVolume(Float tankVolume) {
        this.tankVolume = tankVolume;
    }
}
