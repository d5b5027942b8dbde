/*
 * Gson model of a vehicle's membership summary, with setters so it can also be built by hand.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

/**
 * Membership of a user vehicle: its state and, when there is one, the end of the current period.
 * Part of the Serializable UserVehicle, so it is Serializable too.
 */
public class Membership extends ModelAbstract implements Serializable {

    /**
     * Drives the car profile label through MembershipState.getNameRes.
     */
    @SerializedName("state")
    private MembershipState state;

    /**
     * Null when the key is missing, e.g. for a vehicle with no membership.
     */
    @SerializedName("finishDate")
    private ZonedDateTime finishDate;

    public Membership() {
    }

    public MembershipState getState() {
        return state;
    }

    public void setState(MembershipState state) {
        this.state = state;
    }

    public ZonedDateTime getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(ZonedDateTime finishDate) {
        this.finishDate = finishDate;
    }
}
