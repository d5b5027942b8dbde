// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A latitude/longitude rectangle, built from the points it must hold.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    private final double latitudeNorth;
    private final double longitudeEast;
    private final double latitudeSouth;
    private final double longitudeWest;

    LatLngBounds(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        this.latitudeNorth = northLatitude;
        this.longitudeEast = eastLongitude;
        this.latitudeSouth = southLatitude;
        this.longitudeWest = westLongitude;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    public LatLng getNorthWest() {
        return new LatLng(latitudeNorth, longitudeWest);
    }

    public LatLng getNorthEast() {
        return new LatLng(latitudeNorth, longitudeEast);
    }

    public LatLng getSouthWest() {
        return new LatLng(latitudeSouth, longitudeWest);
    }

    public LatLng getSouthEast() {
        return new LatLng(latitudeSouth, longitudeEast);
    }

    public LatLng getCenter() {
        return new LatLng((latitudeNorth + latitudeSouth) / 2, (longitudeEast + longitudeWest) / 2);
    }

    public double getLatitudeSpan() {
        return Math.abs(latitudeNorth - latitudeSouth);
    }

    public double getLongitudeSpan() {
        return Math.abs(longitudeEast - longitudeWest);
    }

    public boolean contains(LatLng latLng) {
        double lat = latLng.getLatitude();
        double lon = latLng.getLongitude();
        return lat <= latitudeNorth && lat >= latitudeSouth && lon <= longitudeEast && lon >= longitudeWest;
    }

    @Override
    public String toString() {
        return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
    }

    public static final class Builder {
        private final List<LatLng> latLngList = new ArrayList<>();

        public Builder() {
        }

        public Builder include(LatLng latLng) {
            latLngList.add(latLng);
            return this;
        }

        public Builder includes(List<LatLng> latLngs) {
            latLngList.addAll(latLngs);
            return this;
        }

        /** The smallest bounds holding every included point; fails with fewer than two points. */
        public LatLngBounds build() {
            // Fewer than two points throw IllegalStateException here, while the Mapbox builder
            // throws its own InvalidLatLngBoundsException with this message.
            if (latLngList.size() < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + latLngList.size()
                        + " items");
            }
            double north = -90, south = 90, east = -180, west = 180;
            for (LatLng p : latLngList) {
                north = Math.max(north, p.getLatitude());
                south = Math.min(south, p.getLatitude());
                east = Math.max(east, p.getLongitude());
                west = Math.min(west, p.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
