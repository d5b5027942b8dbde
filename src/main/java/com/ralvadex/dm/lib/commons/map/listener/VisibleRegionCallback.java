/*
 * Single callback that takes the on-screen area as a LatLngBoundsBuilder.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.map.LatLngBoundsBuilder;

/** Receives the part of the map that is on screen. */
public interface VisibleRegionCallback {

    void onVisibleRegion(LatLngBoundsBuilder bounds);
}
