/*
 * Anything with a position that can be grouped into a Cluster.
 */
package com.ralvadex.dm.lib.commons.map.cluster;

import com.ralvadex.dm.lib.commons.model.LatLng;

public interface ClusterItem 
{
  LatLng getPosition();
}
