/*
 * Gson- and Serializable-mapped coordinate pair with public mutable fields plus matching getters
 * and setters; two instances are equal when both degree values compare equal through
 * Double.compare.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point on the earth in degrees, independent of the map engine.
 */
public class LatLng implements Serializable {

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // keeps equals consistent with hashCode, since both work from the same bits.
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * h(latitude) + h(longitude), so swapping latitude and
        // longitude normally gives a different hash.
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        // Prints, for example, LatLng{52.5, 13.4}.
        return "LatLng{" + latitude + ", " + longitude + '}';
    }
}
