// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The map's gesture and ornament switches (kept; the pan gesture of MapView honours
// scroll gestures).
package com.mapbox.mapboxsdk.maps;

/**
 * Only records each switch: the logo, compass and attribution switches show or hide nothing in
 * this stub, unlike Mapbox, where they show or hide those views on the map.
 */
public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }
}
