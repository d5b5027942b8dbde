/*
 * Holds one inbox message as Gson reads it from JSON. Each field is tied to its JSON key by its
 * annotation, and it covers the event type, texts, image, read flag, dates and ids. Callers read
 * it through getters. A few setters let code change the read flag, texts, image, type and dates
 * after parsing. The event type getter turns a missing type into UNKNOWN, so callers can switch on
 * it without a null check.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

/**
 * Java serialization of an instance works only if every non-transient field type, including
 * ImageInfo, is itself serializable.
 */
public class InboxMessage extends ModelAbstract implements Serializable {

    /**
     * JSON carries the type as a numeric string, and each annotation, not the constant's position,
     * picks the match. For example "11" reads as SPECIAL_OFFER even though that constant sits
     * before the one for "10", so reordering changes only ordinal().
     */
    public enum EventType {
        @SerializedName("4")
        REPAIR_CONFIRMATION,
        @SerializedName("5")
        REPAIR_PARAMS_CHANGE,
        @SerializedName("6")
        REPAIR_NOTIFICATION,
        @SerializedName("7")
        TEST_DRIVE_CONFIRMATION,
        @SerializedName("8")
        TEST_DRIVE_PARAMS_CHANGE,
        @SerializedName("9")
        TEST_DRIVE_NOTIFICATION,
        @SerializedName("12")
        DEALER_CHAT,
        @SerializedName("11")
        SPECIAL_OFFER,
        @SerializedName("10")
        PERSONAL_OFFER,
        @SerializedName("99")
        DIRECT_PUSH_NOTIFICATION,
        @SerializedName("108")
        PLA_DIRECT_PUSH_NOTIFICATION,
        /**
         * UNKNOWN has no annotation, so Gson matches it only by its own name; a code with no
         * listed match reads as null instead.
         */
        UNKNOWN
    }

    @SerializedName("correlationId")
    private String correlationId;

    @SerializedName("createDate")
    private LocalDateTime createDate;

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("eventType")
    private EventType eventType;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private ImageInfo image;

    @SerializedName("read")
    private boolean read;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    @SerializedName("token")
    private String token;

    @SerializedName("updateDate")
    private LocalDateTime updateDate;

    @SerializedName("userId")
    private String userId;

    public LocalDateTime getCreateDate() {
        return createDate;
    }

    public String getEventId() {
        return eventId;
    }

    public EventType getEventType() {
        // Maps both an absent eventType key and an unlisted code, which Gson leaves null, to
        // UNKNOWN.
        return eventType == null ? EventType.UNKNOWN : eventType;
    }

    public String getId() {
        return id;
    }

    public ImageInfo getImage() {
        return image;
    }

    /**
     * Returns the same text field as getText.
     */
    public String getMessage() {
        return text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public LocalDateTime getUpdateDate() {
        return updateDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setCreateDate(LocalDateTime createDate) {
        this.createDate = createDate;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(LocalDateTime updateDate) {
        this.updateDate = updateDate;
    }
}
