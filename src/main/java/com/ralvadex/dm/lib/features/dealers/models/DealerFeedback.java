/*
 * Holds a feedback message for one dealer; feedbackType is an int read and written under the JSON
 * key "type", and the object is Serializable.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerFeedback implements Serializable {
    @SerializedName(value = "dealerId")
    public String dealerId;
    @SerializedName(value = "type")
    public int feedbackType;
    @SerializedName(value = "message")
    public String message;

}
