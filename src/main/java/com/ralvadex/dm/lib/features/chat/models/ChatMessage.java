/*
 * Gson model of one chat message. It holds the text, the timestamp and whether the user sent it
 * rather than the other side. Each value is mapped from the JSON key of the same name.
 */
package com.ralvadex.dm.lib.features.chat.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class ChatMessage extends ModelAbstract {
    @SerializedName("message")
    private String message;

    @SerializedName("time")
    private ZonedDateTime time;

    @SerializedName("isFromUser")
    private boolean isFromUser;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ZonedDateTime getTime() {
        return time;
    }

    public void setTime(ZonedDateTime time) {
        this.time = time;
    }

    public boolean isFromUser() {
        return isFromUser;
    }

    public void setFromUser(boolean fromUser) {
        isFromUser = fromUser;
    }
}
