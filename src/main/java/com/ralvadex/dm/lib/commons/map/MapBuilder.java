package com.ralvadex.dm.lib.commons.map;

/**
 * Produces a MapApi implementation (the map engine's fragment) from that engine's options Q.
 */
public interface MapBuilder<T extends MapApi,Q>
{
  /**
   * Options to build with; without them the engine's defaults are used.
   */
  MapBuilder<T,Q> withOptions(Q options);

  T build();
}
