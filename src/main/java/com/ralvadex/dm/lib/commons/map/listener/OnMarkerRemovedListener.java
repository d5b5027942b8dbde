package com.ralvadex.dm.lib.commons.map.listener;

/** Marks a party that keeps track of markers taken off the map. */
public interface OnMarkerRemovedListener {
}
