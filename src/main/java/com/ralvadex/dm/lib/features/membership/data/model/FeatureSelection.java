/*
 * Gson model of one plan feature and its availability.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

/**
 * A feature of a membership plan ("dashboard", "history", "roadside_assistance",
 * "remote_control") and whether the plan gives it.
 */
public class FeatureSelection extends ModelAbstract {

    @SerializedName("name")
    private String name;

    /**
     * Null when the key is missing or holds a name other than Enabled, Disabled or Unavailable.
     */
    @SerializedName("availability")
    private Status availability;

    public String getName() {
        return name;
    }

    public Status getAvailability() {
        return availability;
    }

    public enum Status {
        @SerializedName("Enabled") ENABLED,
        @SerializedName("Disabled") DISABLED,
        @SerializedName("Unavailable") UNAVAILABLE
    }
}
