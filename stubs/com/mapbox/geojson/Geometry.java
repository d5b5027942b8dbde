// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A GeoJSON geometry.
package com.mapbox.geojson;

public interface Geometry {
    String type();
}
