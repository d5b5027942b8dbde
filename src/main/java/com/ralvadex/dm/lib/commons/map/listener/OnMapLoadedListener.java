/*
 * Single no-argument callback marking that the map is ready.
 */
package com.ralvadex.dm.lib.commons.map.listener;

/** Told by the map engine's fragment when its map is ready. */
public interface OnMapLoadedListener {

    void onMapLoaded();
}
