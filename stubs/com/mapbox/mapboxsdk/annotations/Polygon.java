// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A filled shape on the map.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

public final class Polygon extends BasePointCollection {

    private int fillColor = Color.BLACK;
    private int strokeColor = Color.BLACK;

    Polygon() {
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }
}
