/*
 * Delivers the map coordinate of each tap to the listener.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.model.LatLng;

/** A tap anywhere on the map. */
public interface OnMapClickListener {

    void onMapClick(LatLng latLng);
}
