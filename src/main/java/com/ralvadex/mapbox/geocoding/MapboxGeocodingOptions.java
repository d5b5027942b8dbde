/*
 * Holds the Mapbox access token read by each geocoding client; toBundle returns a new empty Bundle
 * without the token.
 */
package com.ralvadex.mapbox.geocoding;

import android.os.Bundle;

public class MapboxGeocodingOptions {
    private String accessToken;
    public MapboxGeocodingOptions(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Bundle toBundle() {
        Bundle params = new Bundle();
        return params;
    }
}
