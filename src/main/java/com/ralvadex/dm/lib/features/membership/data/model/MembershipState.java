package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Membership state of a vehicle as the vehicle list reports it. DISABLED means membership is not
 * offered for the vehicle at all; ABSENT means it is offered but the vehicle has none.
 */
public enum MembershipState {
    @SerializedName("Disabled") DISABLED,
    @SerializedName("Absent") ABSENT,
    @SerializedName("Active") ACTIVE,
    @SerializedName("Prolongation") PROLONGATION,
    @SerializedName("Expired") EXPIRED
}
