/*
 * Gson model of one entry in a user's request history, with identity resting on its id alone.
 * getStartTime falls back to the creation date when no start is set. The status splits into a
 * completed group (DONE, CANCELLED) and an active group (PENDING, ACCEPTED,
 * ACCEPTED_WITH_CHANGES), and UNKNOWN and NEW belong to neither. ServiceHistoryViewData reads
 * these values to choose icons and colors.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.commons.model.Identifiable;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class UserHistoryItem extends ModelAbstract implements Identifiable {
    public UserHistoryItem() {
    }

    public ZonedDateTime getCreationTime() {
        return this.creationDate;
    }

    public String getDealerId() {
        return this.dealerId;
    }

    public String getDescription() {
        return this.description;
    }

    public ZonedDateTime getEndTime() {
        return this.endTime;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the same value as getId; equals and hashCode go through this method.
     */
    public String getItemId() {
        return this.id;
    }


    public RequestType getRequestType() {
        return this.requestType;
    }

    public ZonedDateTime getStartTime() {
        // An entry with "date" but no "dateStart" reports its creation date as its start; if both
        // are null, the result is null.
        return this.startTime == null ? this.creationDate : this.startTime;
    }

    public RequestState getStatus() {
        return this.status;
    }

    public int getUtcDiff(){
        return this.utcDiff;
    }

    public boolean isCompleted() {
        final RequestState status = this.status;
        return status == RequestState.DONE || status == RequestState.CANCELLED;
    }

    public boolean isRequestActive() {
        final RequestState status = this.status;
        return status == RequestState.ACCEPTED || status == RequestState.ACCEPTED_WITH_CHANGES || status == RequestState.PENDING;
    }

    public void setDealerId(final String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setEndTime(final ZonedDateTime endTime) {
        this.endTime = endTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setRequestType(final RequestType requestType) {
        this.requestType = requestType;
    }

    public void setStartTime(final ZonedDateTime startTime) {
        this.startTime = startTime;
    }

    public void setStatus(final RequestState status) {
        this.status = status;
    }

    /**
     * Equal only when o is exactly UserHistoryItem, so subclasses never match, and the ids are
     * equal. Two null ids also count as equal, so all items without an id compare equal to each
     * other.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && UserHistoryItem.class == o.getClass()) {
            final UserHistoryItem that = (UserHistoryItem)o;
            boolean b;
            if (this.getItemId() == null) {
                b = (that.getItemId() == null || that.getItemId().equals(this.getItemId()));
            }
            else {
                b = this.getItemId().equals(that.getItemId());
            }
            return b;
        }
        return false;
    }

    /**
     * Matches equals: a null id hashes to 0, so items without an id share one bucket.
     */
    @Override
    public int hashCode() {
        return (this.getItemId() != null) ? this.getItemId().hashCode() : 0;
    }

    /**
     * creationDate has no setter, so it is filled only by Gson or by direct assignment to this
     * public field.
     */
    @SerializedName("date")
    public ZonedDateTime creationDate;
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("description")
    private String description;
    @SerializedName("endDate")
    public ZonedDateTime endTime;
    @SerializedName("id")
    private String id;
    @SerializedName("requestType")
    private RequestType requestType;
    @SerializedName("dateStart")
    public ZonedDateTime startTime;
    @SerializedName("status")
    private RequestState status;
    /**
     * ServiceHistoryViewData treats this as an offset in whole hours; it stays 0 when "utcDiff" is
     * absent.
     */
    @SerializedName("utcDiff")
    private int utcDiff;

}
