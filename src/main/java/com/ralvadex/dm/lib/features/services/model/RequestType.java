/*
 * The request kinds, each with an integer code that also serves as its Gson name; "2" reads as
 * TestDrive, and getType() returns 2.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

public enum RequestType {

    /**
     * Keep each annotation string equal to its constructor argument, since Gson reads the string
     * while getType() reports the number.
     */
    @SerializedName("0") ServiceMaintenance(0),
    @SerializedName("1") Service(1),
    @SerializedName("2") TestDrive(2),
    @SerializedName("3") Feedback(3),
    @SerializedName("4") Insurance(4),
    @SerializedName("5") Credit(5),
    @SerializedName("6") Call(6),
    @SerializedName("7") CallStock(7),
    @SerializedName("8") SpareParts(8),
    @SerializedName("9") Accessory(9),
    @SerializedName("10") CallAccessory(10),
    @SerializedName("11") ContactEmployee(11);

    RequestType(int type) {
        this.type = type;
    }

    public int getType() { return type; }

    private final int type;
}
