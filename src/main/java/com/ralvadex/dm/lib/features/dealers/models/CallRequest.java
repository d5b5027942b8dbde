/*
 * Carries the identifiers for a call request as a Gson object whose JSON keys match the field
 * names. All five fields are final and set only in the constructor, so an instance cannot be
 * changed after it is built.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

public class CallRequest {
    @SerializedName(value = "dealerId")
    public final String dealerId;
    @SerializedName(value = "departmentId")
    public final String departmentId;
    @SerializedName(value = "carId")
    public final String carId;
    @SerializedName(value = "usedCarId")
    public final String usedCarId;
    @SerializedName(value = "accessoryId")
    public final String accessoryId;

    public CallRequest(String dealerId, String departmentId, String carId, String usedCarId, String accessoryId) {
        this.dealerId = dealerId;
        this.departmentId = departmentId;
        this.carId = carId;
        this.usedCarId = usedCarId;
        this.accessoryId = accessoryId;
    }
}
