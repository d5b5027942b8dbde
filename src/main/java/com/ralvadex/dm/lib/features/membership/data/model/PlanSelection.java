/*
 * Gson model of one buyable plan.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A membership plan that can be bought for a vehicle.
 */
public class PlanSelection {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Read from the key "isTrial" into the field trial; false when absent.
     */
    @SerializedName("isTrial")
    private boolean trial;

    @SerializedName("price")
    private Price price;

    @SerializedName("duration")
    private Duration duration;

    /**
     * Null if the plan lists no features.
     */
    @SerializedName("features")
    private List<FeatureSelection> features;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isTrial() {
        return trial;
    }

    public Price getPrice() {
        return price;
    }

    public Duration getDuration() {
        return duration;
    }

    public List<FeatureSelection> getFeatures() {
        return features;
    }
}
