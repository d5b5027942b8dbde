// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Builder of a Polyline for MapboxMap.addPolyline.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class PolylineOptions {

    private final Polyline polyline = new Polyline();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        polyline.addPoint(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            polyline.addPoint(point);
        }
        return this;
    }

    public PolylineOptions alpha(float alpha) {
        polyline.setAlpha(alpha);
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.setColor(color);
        return this;
    }

    public PolylineOptions width(float width) {
        polyline.setWidth(width);
        return this;
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
