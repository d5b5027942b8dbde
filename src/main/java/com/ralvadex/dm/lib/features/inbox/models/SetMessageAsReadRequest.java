/*
 * Request body that carries only a read flag, serialized as {"read": true} or {"read": false}.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.google.gson.annotations.SerializedName;

public class SetMessageAsReadRequest {

    @SerializedName("read")
    public boolean read;
}
