/*
 * Read-only holder. getShortCode returns null for places whose properties have no short_code key.
 */
package com.ralvadex.mapbox.geocoding.service.models;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of a found place; for a country the short code is its ISO code.
 */
public class Properties {

    @SerializedName("short_code")
    private String shortCode;

    public String getShortCode() {
        return shortCode;
    }
}
