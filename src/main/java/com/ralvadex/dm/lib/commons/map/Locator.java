/*
 * Facade that picks a location source once and forwards setListener and start to it.
 */
package com.ralvadex.dm.lib.commons.map;

import android.content.Context;
import android.location.Location;

import app.core.MainApplication;
import logging.util.ErrorHandler;

public class Locator {
    private static Locator instance;

    private Locator delegate;

    /**
     * Used by the subclasses, which leave delegate null and override both forwarding methods.
     */
    Locator() {

    }

    /**
     * Only the first call's flag counts; later calls return the same instance whatever they pass.
     */
    public static Locator getInstance(boolean foundPlayServices) {
        if (instance == null) {
            instance = new Locator(foundPlayServices);
        }

        return instance;
    }

    public static Context getContext() {
        return MainApplication.getApp();
    }

    private Locator(boolean foundPlayServices) {
        if (foundPlayServices) {
            ErrorHandler.debug("Locator with playServicesAvailable");
            delegate = PlayServicesLocator.getInstance();
        } else {
            ErrorHandler.warn("Locator without playServicesAvailable");
            delegate = LocationManagerLocator.getInstance();
        }
    }

    /**
     * Returns the delegate, so chained calls go straight to it.
     */
    public Locator setListener(LocatorListener listener) {
        return delegate.setListener(listener);
    }

    public void start() {
        delegate.start();
    }

    public interface LocatorListener {
        void onLocationUpdated(Locator l, Location location);

        void onCannotDetermineLocation();
    }
}
