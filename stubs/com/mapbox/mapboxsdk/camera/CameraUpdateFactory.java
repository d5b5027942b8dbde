// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Builds camera changes: to a point, a point and zoom, a zoom, or bounds fitted into the view.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return map -> cameraPosition;
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, MapboxMap.clampZoom(zoom), current.tilt, current.bearing);
        };
    }

    public static CameraUpdate zoomTo(final double zoom) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(current.target, MapboxMap.clampZoom(zoom), current.tilt, current.bearing);
        };
    }

    /** Centres on the bounds at the largest zoom that shows them inside the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return map -> map.getCameraForLatLngBounds(bounds, new int[] {padding, padding, padding, padding});
    }
}
