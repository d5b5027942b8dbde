/*
 * A page of configurations read from the "items" key, with the server's total count.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationsList extends ModelAbstract {
    @SerializedName("items")
    private List<Configuration> configurations;
    /**
     * Read as its own value from the server, not computed from the list size.
     */
    @SerializedName("totalCount")
    private int totalCount;

    public List<Configuration> getConfigurations() {
        return configurations;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
