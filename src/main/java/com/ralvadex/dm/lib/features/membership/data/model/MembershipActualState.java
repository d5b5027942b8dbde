package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * State of one membership period: INACTIVE is a pre-paid period that has not started yet,
 * PROLONGATION an active one that is about to end.
 */
public enum MembershipActualState {
    @SerializedName("Inactive") INACTIVE,
    @SerializedName("Active") ACTIVE,
    @SerializedName("Prolongation") PROLONGATION,
    @SerializedName("Expired") EXPIRED
}
