// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A source holding GeoJSON features; setting new data replaces the old and redraws the map.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    /**
     * Keeps a copy of the features and asks for a repaint, unlike Mapbox, whose source passes the
     * data to its native renderer.
     */
    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        MapboxMap map = getMap();
        if (map != null) {
            map.triggerRepaint();
        }
    }

    /** The features this source holds now. */
    public List<Feature> getFeatures() {
        return features;
    }
}
