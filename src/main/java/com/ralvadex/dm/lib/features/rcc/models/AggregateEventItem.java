/*
 * A feed item that groups events of one action type, with a count and the latest event. It can
 * also record a parent reference id and a parent type.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AggregateEventItem extends DeviceFeedItem implements Serializable {
    @SerializedName("actionType")
    private ActionType actionType;

    @SerializedName("count")
    private int count;

    @SerializedName("lastEvent")
    private EventItem lastEvent;

    /**
     * Neither field has a SerializedName annotation. setParentRefId and setParentType let calling
     * code fill them in.
     */
    private String parentRefId;
    private Type parentType;

    public ActionType getActionType() {
        return actionType;
    }

    public int getCount() {
        return count;
    }

    /**
     * Always returns EVENT, whatever type the server sent.
     */
    @Override
    public Type getItemType() {
        return Type.EVENT;
    }

    public EventItem getLastEvent() {
        return lastEvent;
    }

    public String getParentRefId() {
        return parentRefId;
    }

    public Type getParentType() {
        return parentType;
    }

    public void setParentRefId(String parentRefId) {
        this.parentRefId = parentRefId;
    }

    public void setParentType(Type parentType) {
        this.parentType = parentType;
    }
}
