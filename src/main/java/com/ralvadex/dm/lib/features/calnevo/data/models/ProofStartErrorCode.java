/*
 * Reasons a start request can be refused; DEVICE_ID_NO_READY is read from the wire name
 * "DeviceIsNotReady".
 */
package com.ralvadex.dm.lib.features.calnevo.data.models;

import com.google.gson.annotations.SerializedName;

public enum ProofStartErrorCode {
    @SerializedName("None")
    NONE,
    @SerializedName("DeviceIsNotReady")
    DEVICE_ID_NO_READY,
    @SerializedName("AlreadyStarted")
    ALREADY_STARTED,
    @SerializedName("UserCantAccessDevice")
    USER_CANT_ACCESS_DEVICE
}
