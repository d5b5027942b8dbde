package com.ralvadex.dm.lib.commons.map;

/**
 * The map engine the app draws its maps with: makes the map views and the marker options of
 * that engine.
 */
public interface MapEngine {

    MapViewBuilder createViewBuilder();

    MapMarkerOptions createMarkerOptions();
}
