/*
 * A Gson body that names a history entry by its id and its integer request type.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

public class ServiceHistoryToDelete {
    @SerializedName("id")
    public String id;
    @SerializedName("requestType")
    public int type;
}
