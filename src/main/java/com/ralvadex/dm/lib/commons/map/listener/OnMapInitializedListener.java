/*
 * One callback, with no arguments, for when the map has loaded.
 */
package com.ralvadex.dm.lib.commons.map.listener;

/** Told by BaseMapView once its map has loaded and forwards events. */
public interface OnMapInitializedListener {

    void onMapInitialized();
}
