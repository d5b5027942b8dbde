// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The part of the map that the view shows: its four corners and their bounds.
package com.mapbox.mapboxsdk.geometry;

public class VisibleRegion {

    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLng farRight, LatLng nearLeft, LatLng nearRight,
            LatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.latLngBounds = latLngBounds;
    }
}
