/*
 * Gson model of one membership period, read only through getters.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

/**
 * One membership period of a vehicle: its plan, its state and its dates.
 */
public class MembershipStatus extends ModelAbstract {

    /**
     * May be INACTIVE for a pre-paid period, so startDate can be in the future.
     */
    @SerializedName("state")
    private MembershipActualState state;

    @SerializedName("plan")
    private PlanSelection plan;

    @SerializedName("startDate")
    private ZonedDateTime startDate;

    @SerializedName("finishDate")
    private ZonedDateTime finishDate;

    public MembershipActualState getState() {
        return state;
    }

    public PlanSelection getPlan() {
        return plan;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public ZonedDateTime getFinishDate() {
        return finishDate;
    }
}
