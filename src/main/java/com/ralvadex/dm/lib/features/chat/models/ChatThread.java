/*
 * Gson model of a chat thread summary: message count, last update time and dealer id, read from
 * same-named JSON keys, with no accessors.
 */
package com.ralvadex.dm.lib.features.chat.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class ChatThread extends ModelAbstract {
    @SerializedName("itemsCount")
    private int itemsCount;

    @SerializedName("lastUpdateDate")
    private ZonedDateTime lastUpdateDate;

    @SerializedName("dealerId")
    private String dealerId;
}
