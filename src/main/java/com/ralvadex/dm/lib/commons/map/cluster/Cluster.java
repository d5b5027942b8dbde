/*
 * Groups ClusterItems under one position; the clustering algorithm returns sets of these.
 */
package com.ralvadex.dm.lib.commons.map.cluster;

import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> 
{
  LatLng getPosition();

  Collection<T> getItems();

  int getSize();
}
