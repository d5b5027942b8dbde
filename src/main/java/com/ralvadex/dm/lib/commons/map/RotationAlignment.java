/*
 * The two rotation alignment values a marker can be given.
 */
package com.ralvadex.dm.lib.commons.map;

public enum RotationAlignment
{
  VIEWPORT,
  MAP
}
