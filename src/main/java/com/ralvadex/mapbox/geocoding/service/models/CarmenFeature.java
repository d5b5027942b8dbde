/*
 * Read-only holder filled by Gson. placeName comes from the place_name key and properties from the
 * nested properties object, and either is null when absent.
 */
package com.ralvadex.mapbox.geocoding.service.models;

import com.google.gson.annotations.SerializedName;

/**
 * One place found by the geocoding endpoint.
 */
public class CarmenFeature {

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("properties")
    private Properties properties;

    public String getPlaceName() {
        return placeName;
    }

    public Properties getProperties() {
        return properties;
    }
}
