/*
 * Holds a dealer's id, coordinates and city as read from JSON; city has no annotation, so Gson
 * matches it by field name.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerInfoAssist implements Serializable {
    @SerializedName("id")
    public String dealerId;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    public String city;
}
