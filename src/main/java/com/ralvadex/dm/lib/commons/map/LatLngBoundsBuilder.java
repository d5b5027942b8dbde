/*
 * Collects points through include, then build computes their bounding box and midpoint; the
 * corner, center and contains queries read those results.
 */
package com.ralvadex.dm.lib.commons.map;

import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LatLngBoundsBuilder {
    private List<LatLng> points = new ArrayList<>();

    /**
     * These start at opposite extremes so the first point sets both the min and the max.
     */
    private double minLat = Double.MAX_VALUE;
    private double minLng = Double.MAX_VALUE;
    private double maxLat = -Double.MAX_VALUE;
    private double maxLng = -Double.MAX_VALUE;
    private LatLng center;

    public LatLngBoundsBuilder build() {
        // Fewer than two points yield null rather than a box.
        if (points == null || points.size() < 2) {
            return null;
        }

        for (LatLng point : points) {
            if (point.getLatitude() < minLat) {
                minLat = point.getLatitude();
            }

            if (point.getLatitude() > maxLat) {
                maxLat = point.getLatitude();
            }

            if (point.getLongitude() < minLng) {
                minLng = point.getLongitude();
            }

            if (point.getLongitude() > maxLng) {
                maxLng = point.getLongitude();
            }
        }

        // Takes the midpoint of each range: points (10, 20) and (30, 40) give center (20, 30).
        center = new LatLng(minLat + ((maxLat - minLat) / 2), minLng + ((maxLng - minLng) / 2));

        return this;
    }

    public void include(LatLng point) {
        points.add(point);
    }

    /**
     * North-west pairs the highest latitude with the lowest longitude; south-east in the next
     * method is the reverse.
     */
    public LatLng getNorthWest() {
        return new LatLng(maxLat, minLng);
    }

    public LatLng getSouthEast() {
        return new LatLng(minLat, maxLng);
    }

    public LatLng getCenter() {
        return center;
    }

    /**
     * Bounds are inclusive; before build, the extreme start values make every check false.
     */
    public boolean contains(LatLng latLng) {
        return
                latLng.latitude >= minLat && latLng.latitude <= maxLat &&
                        latLng.longitude >= minLng && latLng.longitude <= maxLng;
    }
}
