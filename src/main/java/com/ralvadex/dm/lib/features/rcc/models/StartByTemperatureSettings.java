/*
 * Holds a high and a low temperature threshold, each with its own enabled flag, tied to JSON keys
 * through Gson annotations. Every member is a plain getter or setter. No value is checked, and
 * nothing relates the high threshold to the low one.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class StartByTemperatureSettings extends ModelAbstract {

    /**
     * Each threshold pairs a flag with an int value. A disabled threshold still keeps its value,
     * which is 0 until one is set.
     */
    @SerializedName("highTemperatureEnabled")
    private boolean highTemperatureEnabled;
    @SerializedName("highTemperatureValue")
    private int highTemperatureValue;
    @SerializedName("lowTemperatureEnabled")
    private boolean lowTemperatureEnabled;
    @SerializedName("lowTemperatureValue")
    private int lowTemperatureValue;

    public int getHighTemperatureValue() {
        return highTemperatureValue;
    }

    public int getLowTemperatureValue() {
        return lowTemperatureValue;
    }

    public boolean isHighTemperatureEnabled() {
        return highTemperatureEnabled;
    }

    public boolean isLowTemperatureEnabled() {
        return lowTemperatureEnabled;
    }

    public void setHighTemperatureEnabled(boolean highTemperatureEnabled) {
        this.highTemperatureEnabled = highTemperatureEnabled;
    }

    public void setHighTemperatureValue(int highTemperatureValue) {
        this.highTemperatureValue = highTemperatureValue;
    }

    public void setLowTemperatureEnabled(boolean lowTemperatureEnabled) {
        this.lowTemperatureEnabled = lowTemperatureEnabled;
    }

    public void setLowTemperatureValue(int lowTemperatureValue) {
        this.lowTemperatureValue = lowTemperatureValue;
    }
}
