// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The "my location" layer: here nothing is drawn; it keeps the enabled switch and answers the
// last known location from the platform's LocationManager (GPS, then network) while enabled.
package com.mapbox.mapboxsdk.plugins.locationlayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationLayerPlugin {

    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private boolean enabled;

    public LocationLayerPlugin(MapView mapView, MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    /**
     * Only keeps the switch and asks for a redraw, unlike Mapbox's plugin, which also starts or
     * stops its location updates and shows or hides the location icon.
     */
    public void setLocationLayerEnabled(boolean isEnabled) {
        enabled = isEnabled;
        mapView.invalidate();
    }

    public boolean isLocationLayerEnabled() {
        return enabled;
    }

    /** The newest fix the platform knows (GPS, else network), or null while disabled or with none. */
    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        if (!enabled) {
            return null;
        }
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gps != null) {
                return gps;
            }
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
