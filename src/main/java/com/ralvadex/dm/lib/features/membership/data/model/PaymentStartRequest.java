/*
 * Immutable Gson body that starts a plan payment, set once through the constructor.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Starts the payment of a plan for a vehicle; returnScheme is the app link the payment page
 * returns to.
 */
public class PaymentStartRequest {

    @SerializedName("vehicleId")
    private String vehicleId;

    @SerializedName("planId")
    private String planId;

    @SerializedName("returnScheme")
    private String returnScheme;

    /**
     * Arguments are stored as given; nothing is checked for null or empty.
     */
    public PaymentStartRequest(String vehicleId, String planId, String returnScheme) {
        this.vehicleId = vehicleId;
        this.planId = planId;
        this.returnScheme = returnScheme;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getReturnScheme() {
        return returnScheme;
    }
}
