/*
 * Request body that names one command to send to a device. Gson writes it under the "commandType"
 * key.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class DeviceCommand extends ModelAbstract {
    @SerializedName("commandType")
    private Type type;

    /**
     * The type is set only here and has no setter, so it cannot change after construction.
     */
    public DeviceCommand(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /**
     * The serialized names give the strings sent, for example START_ENGINE becomes "StartEngine".
     */
    public enum Type {
        @SerializedName("Unknown") UNKNOWN,
        @SerializedName("StartEngine") START_ENGINE,
        @SerializedName("StopEngine") STOP_ENGINE,
        @SerializedName("Blink") BLINK,
        @SerializedName("TrunkLock") TRUNK_LOCK,
        @SerializedName("TrunkUnlock") TRUNK_UNLOCK,
        @SerializedName("Lock") LOCK,
        @SerializedName("Unlock") UNLOCK
    }
}
