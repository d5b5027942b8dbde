/*
 * Holds Mapbox map options and an access token, and packs both into a Bundle under fixed keys for
 * MapboxFragment.
 */
package com.prisator.mapbox;

import android.os.Bundle;

import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

/**
 * Map options and access token passed to MapboxFragment as a bundle
 */
public class bbMapboxOptions {
    private MapboxMapOptions mapOptions;

    private String accessToken;

    public bbMapboxOptions(MapboxMapOptions options) {
        mapOptions = options;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The reading side must use these same keys; a token that was never set is stored as null.
        bundle.putParcelable("MapOptions", mapOptions);
        bundle.putString("AccessToken", accessToken);
        return bundle;
    }
}
