/*
 * Location source based on the platform LocationManager, used when Play Services are absent. It
 * reads the last known fix once at construction and reports it to a listener when one is present.
 */
package com.ralvadex.dm.lib.commons.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import logging.util.ErrorHandler;

class LocationManagerLocator extends Locator {
    private LocationManager locationManager;
    private LocatorListener listener;
    private Location lastLocation;

    /**
     * Created eagerly when the class loads, so the constructor's provider lookup runs then.
     */
    private static final LocationManagerLocator instance2 = new LocationManagerLocator();

    private LocationManagerLocator() {
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        updateLastLocation();
    }

    public static LocationManagerLocator getInstance() {
        return instance2;
    }

    private void updateLastLocation() {
        // getAllProviders lists providers whether or not they are enabled.
        boolean hasGps = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean hasNetwork = locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);

        // gps trumps network
        if (hasGps) {
            // getLastKnownLocation may return null, in which case no callback is made below.
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else if (hasNetwork) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (listener != null && lastLocation != null)
            listener.onLocationUpdated(this, lastLocation);
    }

    @Override
    public void start() {
        // Only writes a debug log.
        ErrorHandler.debug("startLocationUpdates");
    }

    @Override
    public Locator setListener(LocatorListener listener) {
        this.listener = listener;
        return this;
    }

}
