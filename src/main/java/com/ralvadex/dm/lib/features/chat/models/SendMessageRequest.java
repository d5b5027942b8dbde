/*
 * Request body holding one message string, serialized by Gson under the key "message".
 */
package com.ralvadex.dm.lib.features.chat.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendMessageRequest implements Serializable {
    @SerializedName("message")
    public String message;
}
