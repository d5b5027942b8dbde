// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A named source of map data that layers read.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Source {

    private final String id;
    private MapboxMap map;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Called by MapboxMap when the source is added to it (null when removed). */
    public void attach(MapboxMap map) {
        this.map = map;
    }

    protected MapboxMap getMap() {
        return map;
    }
}
