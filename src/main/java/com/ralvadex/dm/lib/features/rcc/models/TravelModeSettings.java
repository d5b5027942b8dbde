/*
 * Holds travel mode settings: an enabled flag plus a weekday, hour and minute. It is built through
 * one of two constructors and mapped by Gson.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.DayOfWeek;

public class TravelModeSettings extends ModelAbstract {

    /**
     * The field is a primitive while the accessors use Boolean, so isEnabled never returns null.
     * Passing null to setEnabled or to the four-argument constructor throws NullPointerException
     * on unboxing.
     */
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("dayOfWeek")
    private DayOfWeek dayOfWeek;
    @SerializedName("hour")
    private int hour;
    @SerializedName("minute")
    private int minute;

    /**
     * Sets only the flag, so dayOfWeek stays null and hour and minute stay 0.
     */
    public TravelModeSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Stores every value without checks, so hour and minute are not validated against a clock
     * range.
     */
    public TravelModeSettings(Boolean enabled,
                              DayOfWeek dayOfWeek, int hour, int minute) {
        this.enabled = enabled;
        this.dayOfWeek = dayOfWeek;
        this.hour = hour;
        this.minute = minute;
    }
}
