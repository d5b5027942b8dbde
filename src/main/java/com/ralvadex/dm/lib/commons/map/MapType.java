/*
 * Empty class that only serves as the argument type of setMapType.
 */
package com.ralvadex.dm.lib.commons.map;

public class MapType
{
}
