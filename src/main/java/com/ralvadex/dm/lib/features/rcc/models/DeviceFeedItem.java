/*
 * Base type for feed entries, holding the shared fields: type, reference id, timestamp, category,
 * the removal and category flags, and nested aggregate events. Subclasses override getItemType and
 * getDuration to give their own answers, as AggregateEventItem and BeginningOfTimeItem do.
 * getBundle packs the item into an Android Bundle under PAYLOAD so it can be passed on.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import android.os.Bundle;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public class DeviceFeedItem extends ModelAbstract implements Serializable {
    /**
     * The Bundle key under which getBundle stores the item. Code that reads the item back must use
     * the same key.
     */
    public static final String PAYLOAD = "payload";
    @SerializedName("canBeRemoved")
    private boolean canBeRemoved;
    @SerializedName("canSetCategory")
    private boolean canSetCategory;
    @SerializedName("category")
    private Category category;
    /**
     * Aggregate events nested under this item, or null when the key is missing.
     */
    @SerializedName("events")
    private List<AggregateEventItem> events;
    @SerializedName("refId")
    private String refId;
    @SerializedName("timestamp")
    private LocalDateTime timestamp;
    /**
     * getItemType returns this here, but a subclass may ignore it, as AggregateEventItem does.
     */
    @SerializedName("type")
    private Type type;

    /**
     * putSerializable keeps the reference. Java serialization runs when the Bundle is written to a
     * Parcel, so every field value must be Serializable by then.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAYLOAD, this);

        return bundle;
    }

    public Category getCategory () {
        return category;
    }

    /**
     * Returns null here. BeginningOfTimeItem overrides it with its parsed duration.
     */
    public Duration getDuration () {
        return null;
    }

    public List<AggregateEventItem> getEvents () {
        return events;
    }

    public Type getItemType () {
        return type;
    }

    public String getRefId () {
        return refId;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }

    public boolean isCanBeRemoved() {
        return canBeRemoved;
    }

    public boolean isCanSetCategory() {
        return false;
    }

    public void setCanBeRemoved(boolean canBeRemoved) {
        this.canBeRemoved = canBeRemoved;
    }

    public void setCanSetCategory(boolean canSetCategory) {
        this.canSetCategory = canSetCategory;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setTimestamp(LocalDateTime timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * The constants have no SerializedName, so JSON text must equal the constant name, such as
     * "MOBILE".
     */
    public enum ActionReason {
        UNDEFINED, MOBILE, TEMPERATURE, SCHEDULING, TOOLING, CONFIGURATOR
    }

    public enum ActionType {
        /**
         * Each constant's serialized name matches the string the server sends. The
         * name field lets each constant's string be used without reflection.
         */
        @SerializedName("Parking") PARKING("Parking"), @SerializedName("Unknown") UNKNOWN("Unknown"), @SerializedName("EngineStarted") ENGINE_STARTED(
                "EngineStarted"), @SerializedName("EngineStopped") ENGINE_STOPPED("EngineStopped"), @SerializedName(
                "DoorsOpened") DOORS_OPENED("DoorsOpened"), @SerializedName("DoorsClosed") DOORS_CLOSED(
                "DoorsClosed"), @SerializedName("TrunkOpened") TRUNK_OPENED("TrunkOpened"), @SerializedName(
                "TrunkClosed") TRUNK_CLOSED("TrunkClosed"), @SerializedName("Horn") HORN("Horn"), @SerializedName(
                "Lights") LIGHTS("Lights"), @SerializedName("Punch") PUNCH("Punch"), @SerializedName("Slope") SLOPE(
                "Slope"), @SerializedName("SpeedAlert") SPEED_ALERT("SpeedAlert"), @SerializedName("AreaLeft") AREA_LEFT(
                "AreaLeft"), //Area alert
        @SerializedName("SpeedAlertInValetMode") SPEED_ALERT_IN_VALET_MODE("SpeedAlertInValetMode"), @SerializedName(
                "AreaLeftInValetMode") AREA_LEFT_IN_VALET_MODE("AreaLeftInValetMode"), @SerializedName(
                "ServiceModeEnabled") SERVICE_MODE_ENABLED("ServiceModeEnabled"), @SerializedName(
                "ServiceModeDisabled") SERVICE_MODE_DISABLED("ServiceModeDisabled"),;

        private String name;

        ActionType (String name) {
            this.name = name;
        }

        /**
         * Returns the stored string, so ENGINE_STARTED.getName() gives "EngineStarted".
         */
        public String getName () {
            return name;
        }
    }

    /**
     * UNDEFINED and NEXT have no SerializedName, so Gson matches them by their constant names. The
     * other constants map from strings, such as "Route" to ROUTE.
     */
    public enum Type {
        UNDEFINED, @SerializedName("BeginningOfTime") BEGINNING_OF_TIME, @SerializedName("Route") ROUTE, @SerializedName(
                "Parking") PARKING, @SerializedName("Towing") TOWING, @SerializedName("Event") EVENT, NEXT
    }
}
