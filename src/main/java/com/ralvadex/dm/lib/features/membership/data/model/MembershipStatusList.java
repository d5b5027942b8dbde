/*
 * Gson wrapper of the membership status answer.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Membership periods of a vehicle, the current one first.
 */
public class MembershipStatusList {

    /**
     * Null if the key is missing.
     */
    @SerializedName("items")
    private List<MembershipStatus> items;

    public List<MembershipStatus> getItems() {
        return items;
    }
}
