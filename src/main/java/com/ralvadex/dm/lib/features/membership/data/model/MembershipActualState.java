/*
 * Period state from the membership status list, with the label and colour the details screen uses.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import app.resources.ColorResources;
import app.resources.ResourceIds;

import com.google.gson.annotations.SerializedName;

/**
 * State of one membership period: INACTIVE is a pre-paid period that has not started yet,
 * PROLONGATION an active one that is about to end.
 */
public enum MembershipActualState {
    @SerializedName("Inactive") INACTIVE,
    @SerializedName("Active") ACTIVE,
    @SerializedName("Prolongation") PROLONGATION,
    @SerializedName("Expired") EXPIRED;

    /**
     * Name of the state shown on the membership details.
     */
    public static int getNameRes(MembershipActualState state) {
        // INACTIVE has no case of its own and falls to the absent label. A null state throws
        // NullPointerException in the enum switch.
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

    /**
     * Colour of the state's name: success while active, warning while it expires soon.
     */
    public static int getColorRes(MembershipActualState state) {
        // EXPIRED and INACTIVE share the neutral colour; only ACTIVE and PROLONGATION get their
        // own.
        switch (state) {
            case ACTIVE:
                return ColorResources.txt_success;
            case PROLONGATION:
                return ColorResources.txt_warning;
            default:
                return ColorResources.ic_strong;
        }
    }
}
