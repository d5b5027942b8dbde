// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A line through points on the map.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

public final class Polyline extends BasePointCollection {

    private int color = Color.BLACK;
    private float width = 10;

    Polyline() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width in dp. */
    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
