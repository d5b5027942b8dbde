/*
 * Gson fills this reply to a call-back request from its "id" key; there is no setter, so the id is
 * read-only once parsed.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a call-back request: the id the server gave the request.
 */
public class CallResponse {

    @SerializedName(value = "id")
    private String id;

    public String getId() {
        return id;
    }
}
