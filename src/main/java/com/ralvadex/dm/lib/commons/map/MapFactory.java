/*
 * Supplies one map engine's marker delegates and its map builder.
 */
package com.ralvadex.dm.lib.commons.map;

public interface MapFactory 
{
  MarkerDelegate getMarkerDelegate();

  MapBuilder getMapBuilder();
}
