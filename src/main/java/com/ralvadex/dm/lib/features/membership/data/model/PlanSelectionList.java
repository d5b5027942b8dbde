/*
 * Gson answer of the plans query.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plans offered for a vehicle; membershipEnabled is false when membership cannot be bought for it.
 */
public class PlanSelectionList {

    /**
     * False both when the server says so and when the key is missing.
     */
    @SerializedName("isMembershipEnabled")
    private boolean membershipEnabled;

    @SerializedName("plans")
    private List<PlanSelection> plans;

    public boolean isMembershipEnabled() {
        return membershipEnabled;
    }

    public List<PlanSelection> getPlans() {
        return plans;
    }
}
