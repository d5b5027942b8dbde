/*
 * Holds one vehicle-operations object, not a settings type, as a patch body; the inherited getBody
 * serializes it with the supplied Gson under the key vehicleOperations.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.VehicleOperations;
import com.google.gson.annotations.SerializedName;

public class PatchVehicleOperations extends PatchSetting {

    /**
     * The key comes from the annotation; if this is null, a default Gson writes an empty object.
     */
    @SerializedName("vehicleOperations")
    private VehicleOperations vehicleOperations;

    public PatchVehicleOperations(VehicleOperations vehicleOperations) {
        this.vehicleOperations = vehicleOperations;
    }

    public VehicleOperations getVehicleOperations() {
        return vehicleOperations;
    }

    public void setVehicleOperations(VehicleOperations vehicleOperations) {
        this.vehicleOperations = vehicleOperations;
    }
}
