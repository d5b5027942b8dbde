/*
 * Holds a fixed center and a growable list of items; the size is the size of that list.
 */
package com.ralvadex.dm.lib.commons.map.cluster.algo;

import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cluster at a fixed position (that of the item it grew from) with the items gathered there.
 */
public class StaticCluster<T extends ClusterItem> implements Cluster<T> {

    private final LatLng center;
    private final List<T> items = new ArrayList<>();

    public StaticCluster(LatLng center) {
        // The center is kept as given and is never recomputed as items are added.
        this.center = center;
    }

    public void add(T item) {
        items.add(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        // Returns the live list, not a copy; DefaultAlgorithm removes items through it, which
        // changes getSize.
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
