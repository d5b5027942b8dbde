package com.ralvadex.dm.lib.commons.map;

/**
 * Builds a map view (a fragment V) of one engine with that engine's options O.
 */
public interface MapViewBuilder<V, O> {

    MapViewBuilder<V, O> withOptions(O options);

    V build();
}
