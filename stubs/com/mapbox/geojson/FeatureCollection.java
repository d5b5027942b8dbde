// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A list of GeoJSON features.
package com.mapbox.geojson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FeatureCollection {

    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(Collections.unmodifiableList(new ArrayList<>(features)));
    }

    public static FeatureCollection fromFeatures(Feature[] features) {
        return fromFeatures(Arrays.asList(features));
    }

    public String type() {
        return "FeatureCollection";
    }

    public List<Feature> features() {
        return features;
    }
}
