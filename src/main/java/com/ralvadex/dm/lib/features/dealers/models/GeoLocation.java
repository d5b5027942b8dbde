/*
 * Immutable latitude and longitude pair that Gson writes under "latitude" and "longitude".
 * Equality compares both coordinates with Double.compare, and hashCode combines the two Double
 * hash codes, so equal locations always hash alike.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's location sent with dealer and search queries, so the server can sort by distance.
 * NULL stands for an unknown location.
 */
public class GeoLocation implements Serializable {

    /**
     * Because equality is by value, any location at exactly 0, 0 is equal to NULL.
     */
    public static final GeoLocation NULL = new GeoLocation(0, 0);

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoLocation)) return false;
        GeoLocation other = (GeoLocation) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
