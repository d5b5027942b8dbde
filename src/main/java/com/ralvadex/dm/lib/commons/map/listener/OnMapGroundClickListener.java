/*
 * Delivers the coordinate of a tap that missed every marker.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.model.LatLng;

/** A tap on the map that hit no marker. */
public interface OnMapGroundClickListener {

    void onMapGroundClick(LatLng latLng);
}
