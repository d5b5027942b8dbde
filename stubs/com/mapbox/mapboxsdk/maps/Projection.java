// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Turns positions into screen points of the MapView and back (Web Mercator, 512 px world at
// zoom 0, camera target at the centre of the view less the padding).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * worldSize(zoom);
    }

    static double worldY(double latitude, double zoom) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return y * worldSize(zoom);
    }

    static double longitudeOf(double worldX, double zoom) {
        return worldX / worldSize(zoom) * 360 - 180;
    }

    static double latitudeOf(double worldY, double zoom) {
        double n = Math.PI - 2 * Math.PI * worldY / worldSize(zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private float centerX() {
        int[] padding = map.getPadding();
        return padding[0] + (map.getWidth() - padding[0] - padding[2]) / 2f;
    }

    private float centerY() {
        int[] padding = map.getPadding();
        return padding[1] + (map.getHeight() - padding[1] - padding[3]) / 2f;
    }

    /**
     * Camera bearing and tilt are ignored, so points are placed as if north were up and the view
     * flat; the SDK's projection takes both into account.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double zoom = camera.zoom;
        double dx = worldX(location.getLongitude(), zoom) - worldX(camera.target.getLongitude(), zoom);
        double dy = worldY(location.getLatitude(), zoom) - worldY(camera.target.getLatitude(), zoom);
        return new PointF((float) (centerX() + dx), (float) (centerY() + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double zoom = camera.zoom;
        double x = worldX(camera.target.getLongitude(), zoom) + (point.x - centerX());
        double y = worldY(camera.target.getLatitude(), zoom) + (point.y - centerY());
        return new LatLng(latitudeOf(y, zoom), longitudeOf(x, zoom));
    }

    public VisibleRegion getVisibleRegion() {
        float width = map.getWidth();
        float height = map.getHeight();
        // The four corners and the bounds likewise assume no rotation or tilt.
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }
}
