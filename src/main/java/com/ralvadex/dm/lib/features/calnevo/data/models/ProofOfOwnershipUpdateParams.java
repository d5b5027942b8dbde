/*
 * Gson request body holding one vehicle id under the key vehicleId.
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that starts a proof of ownership: the vehicle whose ownership is proved.
 */
public class ProofOfOwnershipUpdateParams {

    /**
     * When this field is null, Gson's default settings leave the key out of the JSON.
     */
    @SerializedName("vehicleId")
    private String vehicleId;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
