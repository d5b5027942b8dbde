/*
 * Builder for MapboxGeocoding instances; options set through withOptions are used, otherwise
 * options are made from the access token given to the constructor.
 */
package com.ralvadex.mapbox.geocoding;

import android.content.Context;

import app.ui.geo.Builder;

public class MapboxGeocodingBuilder implements Builder<MapboxGeocoding, MapboxGeocodingOptions> {
    private String accessToken;
    private Context context;
    private MapboxGeocodingOptions options;

    public MapboxGeocodingBuilder(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    @Override
    public MapboxGeocoding build() {
        // Default options are made once and kept, so later builds reuse them unless withOptions
        // replaces them.
        if (options == null) {
            options = new MapboxGeocodingOptions(accessToken);
        }
        return new MapboxGeocoding(context, options);
    }

    public Builder<MapboxGeocoding, MapboxGeocodingOptions> withOptions(MapboxGeocodingOptions options) {
        this.options = options;
        return this;
    }
}
