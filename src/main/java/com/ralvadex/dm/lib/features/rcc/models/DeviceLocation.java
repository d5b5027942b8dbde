/*
 * Holds one reported car position (latitude, longitude and heading), either read by Gson or built
 * with the three-argument constructor. getLatLng hands the coordinates to map code as the shared
 * LatLng type and drops the heading.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A position of the car as the device reports it: coordinates and the heading in degrees.
 */
public class DeviceLocation extends ModelAbstract implements Serializable {

    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("heading")
    private double heading;

    /**
     * No-argument constructor for deserialization; all three values stay 0.0 until Gson fills
     * them.
     */
    public DeviceLocation() {
    }

    public DeviceLocation(double latitude, double longitude, double heading) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getHeading() {
        return heading;
    }

    /**
     * Builds a new LatLng on every call, so callers never share one instance.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
