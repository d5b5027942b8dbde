/*
 * Delivers the map coordinate under a long press.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.model.LatLng;

/** A long press on the map. */
public interface OnMapLongClickListener {

    void onMapLongClick(LatLng latLng);
}
