// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A GeoJSON point (longitude, latitude), a value class.
package com.mapbox.geojson;

import java.util.Arrays;
import java.util.List;

public final class Point implements Geometry {

    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    public List<Double> coordinates() {
        return Arrays.asList(longitude, latitude);
    }

    @Override
    public String type() {
        return "Point";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Point)) {
            return false;
        }
        Point other = (Point) o;
        return Double.compare(longitude, other.longitude) == 0 && Double.compare(latitude, other.latitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(longitude) * 31 + Double.hashCode(latitude);
    }

    @Override
    public String toString() {
        return "Point{coordinates=[" + longitude + ", " + latitude + "]}";
    }
}
