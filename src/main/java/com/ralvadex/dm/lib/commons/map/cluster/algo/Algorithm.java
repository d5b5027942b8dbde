/*
 * Contract for clustering: items are added in batches, read back, and grouped into clusters for a
 * given zoom.
 */
package com.ralvadex.dm.lib.commons.map.cluster.algo;

import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;

import java.util.Collection;
import java.util.Set;

/**
 * Groups the items it holds into clusters for a zoom level.
 */
public interface Algorithm<T extends ClusterItem> {

    void addItems(Collection<T> items);


    Collection<T> getItems();

    Set<? extends Cluster<T>> getClusters(double zoom);
}
