/*
 * Delivers the tapped marker, of any item type, to the listener.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.map.Marker;

/** A tap on a marker. */
public interface OnMarkerClickListener {

    void onMarkerClick(Marker<?> marker);
}
