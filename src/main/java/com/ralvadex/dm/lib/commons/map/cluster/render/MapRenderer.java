/*
 * Contract between a ClusterManager and what draws its result: it receives each new cluster set,
 * holds the tap listeners, and is told when it is put in use and taken out of use.
 */
package com.ralvadex.dm.lib.commons.map.cluster.render;

import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterManager;

import java.util.Set;

/**
 * Draws the clusters a ClusterManager computed as markers on the map and reports taps on them.
 */
public interface MapRenderer<T extends ClusterItem> {

    /**
     * The clusters to show, as one whole set per call.
     */
    void updateClusters(Set<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.ClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.ItemClickListener<T> listener);

    void setClusterRenderer(ClusterManager.ClusterRenderer<T> renderer);

    void setItemRenderer(ClusterManager.ItemRenderer<T> renderer);

    /** The renderer is put in use. */
    void onAdd();

    /** The renderer is taken out of use. */
    void onRemove();
}
