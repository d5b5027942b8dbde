// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Builder/holder of a marker's settings: position, title, snippet, icon, flat, rotation,
// visibility, alpha.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerViewOptions {

    private LatLng position;
    private String snippet;
    private String title;
    private Icon icon;
    private boolean flat;
    private float rotation;
    private boolean visible = true;
    private float alpha = 1.0f;

    public MarkerViewOptions() {
    }

    public MarkerViewOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerViewOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public String getSnippet() {
        return snippet;
    }

    public MarkerViewOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MarkerViewOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Icon getIcon() {
        return icon;
    }

    public MarkerViewOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public boolean isFlat() {
        return flat;
    }

    public MarkerViewOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public float getRotation() {
        return rotation;
    }

    public MarkerViewOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public MarkerViewOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }
}
