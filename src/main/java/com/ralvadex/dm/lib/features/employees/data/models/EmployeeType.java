/*
 * Lists the two employee kinds. Gson maps them from the JSON values "0" and "1", getValue returns
 * the same number, and getDescription gives a readable label.
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import com.google.gson.annotations.SerializedName;

public enum EmployeeType {
    @SerializedName("0")
    SALESMANS(0, "Salesman"),
    @SerializedName("1")
    SERVICEMANS(1, "Serviceman");

    private int intValue;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return intValue;
    }

    EmployeeType(int intValue, String description) {
        this.intValue = intValue;
        this.description = description;
    }
}
