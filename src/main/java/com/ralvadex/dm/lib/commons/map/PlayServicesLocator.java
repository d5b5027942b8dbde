/*
 * Location source that uses the Play Services fused provider. start connects the client;
 * onConnected then requests periodic updates, and each update reaches the listener through
 * onLocationChanged. A failed connection tells the listener that no location can be found and then
 * calls stop. Set the listener before start, since updates that arrive while it is null are
 * dropped.
 */
package com.ralvadex.dm.lib.commons.map;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import logging.util.ErrorHandler;

class PlayServicesLocator extends Locator implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private LocationRequest locationRequest;
    private GoogleApiClient client;
    private LocatorListener listener;

    /**
     * Built when the class loads, which also builds the client and the request.
     */
    private static final PlayServicesLocator instance3 = new PlayServicesLocator();

    private PlayServicesLocator() {
        ErrorHandler.debug("LocatorGooglePs");
        buildClient();
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Requests an update about every 5000 ms at balanced power accuracy.
        locationRequest.setInterval(5000);
    }

    /**
     * Registers this object for both connection callbacks and the location API.
     */
    private synchronized void buildClient() {
        client = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    public static PlayServicesLocator getInstance() {
        return instance3;

    }

    @Override
    public Locator setListener(LocatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void stop() {
        ErrorHandler.debug("stopLocationUpdates");
        // Updates are removed only while connected; a connection still in progress is cancelled.
        if (client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
            client.disconnect();
        } else if (client.isConnecting()) {
            client.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        ErrorHandler.debug("onConnected");
        // Updates can only be requested on a connected client, so this waits for the callback
        // rather than running in start.
        LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ErrorHandler.error("onConnectionFailed %s", connectionResult.getErrorMessage());
        if (listener != null) listener.onCannotDetermineLocation();
        // stop disconnects the client here if it is still connected or connecting.
        stop();
    }

    @Override
    public void onConnectionSuspended(int i) {
        ErrorHandler.debug("onConnectionSuspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        ErrorHandler.debug("onLocationChanged %s", location.toString());
        if (listener != null) listener.onLocationUpdated(this, location);
    }

    @Override
    public void start() {
        ErrorHandler.debug("startLocationUpdates");
        // connect returns at once; onConnected or onConnectionFailed follows.
        client.connect();

    }
}
