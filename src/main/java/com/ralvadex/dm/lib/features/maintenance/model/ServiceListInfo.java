/*
 * Gson model of one maintenance grid entry. It has only getters; its public fields are the sole
 * way to set values outside Gson.
 */
package com.ralvadex.dm.lib.features.maintenance.model;

import com.google.gson.annotations.SerializedName;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.io.Serializable;

/**
 * One maintenance service of a vehicle model's maintenance grid, as listed on the maintenance type
 * screen.
 */
public class ServiceListInfo extends ModelAbstract implements Serializable {
    /**
     * The value that becomes PlanServiceRequest's serviceId once the entry is chosen.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Short text shown under the name in the type list row.
     */
    @SerializedName("summary")
    public String summary;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
