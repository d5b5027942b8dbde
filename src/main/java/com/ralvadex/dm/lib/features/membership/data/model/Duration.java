/*
 * Gson model of a plan length. Only value multiplied by unit gives the period, e.g. value 12 with
 * unit MONTHS.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Length of a membership plan: a count of calendar units, e.g. 12 MONTHS.
 */
public class Duration {

    @SerializedName("unit")
    private Unit unit;

    /**
     * Defaults to 0 when absent; the unit is null when absent.
     */
    @SerializedName("value")
    private int value;

    public Unit getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public enum Unit {
        @SerializedName("Days") DAYS,
        @SerializedName("Weeks") WEEKS,
        @SerializedName("Months") MONTHS,
        @SerializedName("Years") YEARS
    }
}
