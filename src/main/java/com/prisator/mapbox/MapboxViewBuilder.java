/*
 * Builds a MapboxFragment from the options given to withOptions. If none were given, or null was
 * given, it builds from default MapboxMapOptions that carry the constructor's access token.
 */
package com.prisator.mapbox;

import com.ralvadex.dm.lib.commons.map.MapBuilder;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

public class MapboxViewBuilder implements MapBuilder<MapboxFragment, bbMapboxOptions> {
    private bbMapboxOptions options;

    private String accessToken;

    public MapboxViewBuilder(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public MapBuilder<MapboxFragment, bbMapboxOptions> withOptions(bbMapboxOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public MapboxFragment build() {

        // The defaults are stored back into the field, so later build calls reuse the same options
        // object.
        if (options == null) {
            options = new bbMapboxOptions(new MapboxMapOptions());
            options.setAccessToken(accessToken);
        }

        return MapboxFragment.newInstance(options);
    }
}
