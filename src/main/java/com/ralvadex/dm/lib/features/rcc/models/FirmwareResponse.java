/*
 * Wraps the list of Firmware entries found under the JSON key items. The list is returned as
 * stored and stays null when the key is missing.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirmwareResponse extends ModelAbstract {

    @SerializedName("items")
    private List<Firmware> items;

    public List<Firmware> getItems() {
        return items;
    }

    public void setItems(List<Firmware> items) {
        this.items = items;
    }
}
