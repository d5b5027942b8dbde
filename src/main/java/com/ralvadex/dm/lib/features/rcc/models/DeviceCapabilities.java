/*
 * Describes what a device supports. It has availability flags for door auto lock, door auto open,
 * service mode, travel mode and turbo timer. It also has min and max bounds for auto start
 * duration, auto start temperature, turbo timer duration and speed. Gson fills every field from
 * the key of the same name, and any missing key leaves false or 0. The punch bounds are deprecated
 * together with their getters and setters.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class DeviceCapabilities extends ModelAbstract {
    /**
     * Each availability flag reads false when its key is missing, so a response without that key
     * reports the feature as unavailable.
     */
    @SerializedName("doorsAutoLockAvailable")
    private boolean doorsAutoLockAvailable;
    @SerializedName("doorsAutoOpenAvailable")
    private boolean doorsAutoOpenAvailable;
    /**
     * Upper bound for auto start duration, paired with minAutoStartDuration. The two are stored
     * separately, so code that checks a value against the range must read both.
     */
    @SerializedName("maxAutoStartDuration")
    private int maxAutoStartDuration;
    /**
     * Upper end of the auto start temperature range, whose lower end is minAutoStartTemperature.
     */
    @SerializedName("maxAutoStartTemperature")
    private int maxAutoStartTemperature;
    /**
     * Upper end of the turbo timer duration range, whose lower end is minTurboTimerDuration.
     */
    @SerializedName("maxTurboTimerDuration")
    private int maxTurboTimerDuration;
    @SerializedName("minAutoStartDuration")
    private int minAutoStartDuration;
    @SerializedName("minAutoStartTemperature")
    private int minAutoStartTemperature;
    @SerializedName("minTurboTimerDuration")
    private int minTurboTimerDuration;
    /**
     * The deprecated punch bounds are still read from "punchMaxValue" and "punchMinValue", so
     * responses that carry these keys still fill them.
     */
    @SerializedName("punchMaxValue")
    @Deprecated
    private int punchMaxValue;
    @SerializedName("punchMinValue")
    @Deprecated
    private int punchMinValue;
    @SerializedName("serviceModeAvailable")
    private boolean serviceModeAvailable;
    /**
     * Speed range stored as a max and min pair. Both read 0 when their keys are missing.
     */
    @SerializedName("speedMaxValue")
    private int speedMaxValue;
    @SerializedName("speedMinValue")
    private int speedMinValue;
    @SerializedName("travelModeAvailable")
    private boolean travelModeAvailable;
    @SerializedName("turboTimerAvailable")
    private boolean turboTimerAvailable;

    /**
     * The getters return the values as read, with no defaults beyond Java's 0 and false.
     */
    public int getMaxAutoStartDuration() {
        return maxAutoStartDuration;
    }

    public int getMaxAutoStartTemperature() {
        return maxAutoStartTemperature;
    }

    public int getMaxTurboTimerDuration() {
        return maxTurboTimerDuration;
    }

    public int getMinAutoStartDuration() {
        return minAutoStartDuration;
    }

    public int getMinAutoStartTemperature() {
        return minAutoStartTemperature;
    }

    public int getMinTurboTimerDuration() {
        return minTurboTimerDuration;
    }

    /**
     * The deprecated accessors stay available for code that still reads the punch bounds.
     */
    @Deprecated
    public int getPunchMaxValue() {
        return punchMaxValue;
    }

    @Deprecated
    public int getPunchMinValue() {
        return punchMinValue;
    }

    public int getSpeedMaxValue() {
        return speedMaxValue;
    }

    public int getSpeedMinValue() {
        return speedMinValue;
    }

    public boolean isDoorsAutoLockAvailable() {
        return doorsAutoLockAvailable;
    }

    public boolean isDoorsAutoOpenAvailable() {
        return doorsAutoOpenAvailable;
    }

    public boolean isServiceModeAvailable() {
        return serviceModeAvailable;
    }

    public boolean isTravelModeAvailable() {
        return travelModeAvailable;
    }

    public boolean isTurboTimerAvailable() {
        return turboTimerAvailable;
    }

    /**
     * The setters store values as given, without checking them against the paired bound.
     */
    public void setDoorsAutoLockAvailable(boolean doorsAutoLockAvailable) {
        this.doorsAutoLockAvailable = doorsAutoLockAvailable;
    }

    public void setDoorsAutoOpenAvailable(boolean doorsAutoOpenAvailable) {
        this.doorsAutoOpenAvailable = doorsAutoOpenAvailable;
    }

    public void setMaxAutoStartDuration(int maxAutoStartDuration) {
        this.maxAutoStartDuration = maxAutoStartDuration;
    }

    public void setMaxAutoStartTemperature(int maxAutoStartTemperature) {
        this.maxAutoStartTemperature = maxAutoStartTemperature;
    }

    public void setMaxTurboTimerDuration(int maxTurboTimerDuration) {
        this.maxTurboTimerDuration = maxTurboTimerDuration;
    }

    public void setMinAutoStartDuration(int minAutoStartDuration) {
        this.minAutoStartDuration = minAutoStartDuration;
    }

    public void setMinAutoStartTemperature(int minAutoStartTemperature) {
        this.minAutoStartTemperature = minAutoStartTemperature;
    }

    public void setMinTurboTimerDuration(int minTurboTimerDuration) {
        this.minTurboTimerDuration = minTurboTimerDuration;
    }

    @Deprecated
    public void setPunchMaxValue(int punchMaxValue) {
        this.punchMaxValue = punchMaxValue;
    }

    @Deprecated
    public void setPunchMinValue(int punchMinValue) {
        this.punchMinValue = punchMinValue;
    }

    public void setServiceModeAvailable(boolean serviceModeAvailable) {
        this.serviceModeAvailable = serviceModeAvailable;
    }

    public void setSpeedMaxValue(int speedMaxValue) {
        this.speedMaxValue = speedMaxValue;
    }

    public void setSpeedMinValue(int speedMinValue) {
        this.speedMinValue = speedMinValue;
    }

    public void setTravelModeAvailable(boolean travelModeAvailable) {
        this.travelModeAvailable = travelModeAvailable;
    }

    public void setTurboTimerAvailable(boolean turboTimerAvailable) {
        this.turboTimerAvailable = turboTimerAvailable;
    }
}
