/*
 * Wraps an optional LatLng and converts it into the dealers GeoLocation model. A null coordinate
 * turns into GeoLocation.NULL, and so does the shared EMPTY instance; every other instance becomes
 * a GeoLocation built from its latitude and longitude.
 */
package com.ralvadex.dm.lib.commons.model;

import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

public class GenericLocation {

    /**
     * EMPTY starts with a null LatLng, and toGeoLocation compares against it by identity.
     */
    public static GenericLocation EMPTY = new GenericLocation(null);

    /*=========================================================================
      Fields
     ========================================================================*/
    private LatLng latLng;


    /*=========================================================================
      Construction
     ========================================================================*/
    public GenericLocation(LatLng latLng) {
        this.latLng = latLng;
    }

    /*=========================================================================
      Methods
     ========================================================================*/
    public static GenericLocation from(LatLng latLng) {
        return new GenericLocation(latLng);
    }

    /*=========================================================================
      Properties
     ========================================================================*/
    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /*=========================================================================
      Public Methods
     ========================================================================*/
    public GeoLocation toGeoLocation() {
        // The identity check keeps EMPTY mapping to GeoLocation.NULL even after setLatLng gives it
        // a coordinate; for any other instance, the result depends only on whether latLng is null.
        return this != EMPTY && latLng != null ?
            new GeoLocation(latLng.getLatitude(), latLng.getLongitude())
            : GeoLocation.NULL;
    }
}
