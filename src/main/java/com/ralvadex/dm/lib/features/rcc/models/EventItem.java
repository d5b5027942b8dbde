/*
 * Describes one event entry in a device feed. It extends DeviceFeedItem with an action type, a
 * location, a title and a description read from JSON, plus a checked flag that callers can toggle
 * through the accessors.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventItem extends DeviceFeedItem implements Serializable {

    @SerializedName("actionType")
    private ActionType actionType;
    /**
     * The JSON key location fills the field named coordinate.
     */
    @SerializedName("location")
    private LatLng coordinate;
    @SerializedName("description")
    private String description;
    private boolean isChecked;
    @SerializedName("title")
    private String title;

    public ActionType getActionType() {
        return actionType;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
