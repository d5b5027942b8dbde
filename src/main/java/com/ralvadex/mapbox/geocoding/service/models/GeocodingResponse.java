/*
 * Gson runs the field initializer through the default constructor, so an absent features key
 * leaves an empty list.
 */
package com.ralvadex.mapbox.geocoding.service.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the geocoding endpoint: the features found, best match first.
 */
public class GeocodingResponse {

    @SerializedName("features")
    private List<CarmenFeature> features = new ArrayList<>();

    public List<CarmenFeature> getFeatures() {
        return features;
    }
}
