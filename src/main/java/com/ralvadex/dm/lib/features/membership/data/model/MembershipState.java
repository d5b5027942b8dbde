/*
 * Vehicle-level membership state with the label the car profile shows.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import app.resources.ResourceIds;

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
    @SerializedName("Expired") EXPIRED;

    /**
     * Name of the state shown on the car profile (same names as MembershipActualState's).
     */
    public static int getNameRes(MembershipState state) {
        // DISABLED and ABSENT both fall to the absent label, so the label alone cannot tell them
        // apart.
        switch (state) {
            case ACTIVE:
                return ResourceIds.membership_status_active;
            case PROLONGATION:
                return ResourceIds.membership_status_expires_soon;
            case EXPIRED:
                return ResourceIds.membership_status_expired;
            default:
                return ResourceIds.membership_status_absent;
        }
    }
}
