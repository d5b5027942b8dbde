/*
 * Holds the list of feed items read from the "items" key.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceFeed extends ModelAbstract {
    @SerializedName("items")
    private List<DeviceFeedItem> items;

    /**
     * No-argument constructor for Gson. items stays null until it is set.
     */
    public DeviceFeed () {
    }

    public List<DeviceFeedItem> getItems() {
        return items;
    }

    public void setItems(List<DeviceFeedItem> items) {
        this.items = items;
    }
    /**
     * Stores the given list itself, without copying it.
     */
    public DeviceFeed (List<DeviceFeedItem> items) {
        this.items = items;
    }
}
