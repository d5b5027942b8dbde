/*
 * Pairs a date with a message under the JSON keys date and message, nested in DeviceState's
 * summary field; the accessors return the parsed values unchanged.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

public class DeviceStateSummary extends ModelAbstract {

    @SerializedName("date")
    private LocalDateTime date;
    @SerializedName("message")
    private String message;

    public LocalDateTime getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
