package com.ralvadex.dm.lib.commons.map;

/**
 * Produces a MapApi implementation; Q is not used inside this interface.
 */
public interface MapBuilder<T extends MapApi,Q>
{
  T build();
}
