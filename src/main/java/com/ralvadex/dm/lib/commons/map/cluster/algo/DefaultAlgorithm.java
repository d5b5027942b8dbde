/*
 * Keeps each item as a QuadItem twice, once in an insertion-ordered set and once in a quadtree
 * over the unit square, and guards both with the quadtree's monitor. getClusters walks the set in
 * insertion order and queries the tree with a square around each unvisited item. It builds
 * StaticClusters from the results, moving an item to a later cluster when that one is at least as
 * near. The result depends on the order the items were added.
 */
package com.ralvadex.dm.lib.commons.map.cluster.algo;

import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.map.u.Bounds;
import com.ralvadex.dm.lib.commons.map.u.Point;
import com.ralvadex.dm.lib.commons.map.x.QuadTree;
import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Distance based clustering: items are put on a flat (mercator) world in a quadtree; going
 * through the items in turn, each item not yet taken starts a cluster and takes every free item
 * within MAX_DISTANCE_AT_ZOOM screen units of it at the given zoom. An item that lies within
 * reach of several clusters goes to the nearest one.
 */
public class DefaultAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    /** Reach of a cluster, in screen units of a 256 unit wide world at zoom 0. */
    public static final int MAX_DISTANCE_AT_ZOOM = 100;

    /**
     * QuadItem equality is that of the wrapped item, so the set drops duplicates.
     */
    private final Collection<QuadItem<T>> items = new LinkedHashSet<>();
    private final QuadTree<QuadItem<T>> quadTree = new QuadTree<>(0, 1, 0, 1);

    @Override
    public void addItems(Collection<T> newItems) {
        synchronized (quadTree) {
            for (T item : newItems) {
                QuadItem<T> quadItem = new QuadItem<>(item);
                // Only newly added items go into the tree, so adding the same item twice never
                // doubles it there.
                if (items.add(quadItem)) {
                    quadTree.insert(quadItem);
                }
            }
        }
    }


    @Override
    public Collection<T> getItems() {
        // Copied under the lock, so callers can iterate the result while items are being added.
        Collection<T> result = new ArrayList<>();
        synchronized (quadTree) {
            for (QuadItem<T> quadItem : items) {
                result.add(quadItem.item);
            }
        }
        return result;
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // Box side in projected units, with the zoom truncated. Zoom 0 gives 100/256, about 0.39
        // of the world width; zoom 10.7 uses 10 and gives 100/1024/256, about 0.00038.
        final double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256;

        final Set<QuadItem<T>> visited = new HashSet<>();
        final Set<Cluster<T>> results = new HashSet<>();
        final Map<QuadItem<T>, Double> distanceToCluster = new HashMap<>();
        final Map<QuadItem<T>, StaticCluster<T>> itemToCluster = new HashMap<>();

        synchronized (quadTree) {
            for (QuadItem<T> candidate : items) {
                if (visited.contains(candidate)) {
                    continue;
                }
                Point p = candidate.getPoint();
                // The query box always contains the candidate's own point, so the result is never
                // empty.
                Bounds searchBounds = new Bounds(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2);
                Collection<QuadItem<T>> clusterItems = quadTree.query(searchBounds);
                if (clusterItems.size() == 1) {
                    // Alone: the item is its own cluster of one.
                    StaticCluster<T> single = new StaticCluster<>(candidate.item.getPosition());
                    single.add(candidate.item);
                    results.add(single);
                    visited.add(candidate);
                    distanceToCluster.put(candidate, 0d);
                    continue;
                }
                StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
                results.add(cluster);

                for (QuadItem<T> clusterItem : clusterItems) {
                    Double existingDistance = distanceToCluster.get(clusterItem);
                    // Squared distances are compared only with each other, so no square root is
                    // needed.
                    double distance = distanceSquared(clusterItem.getPoint(), p);
                    if (existingDistance != null) {
                        // On a tie, the item moves to the current cluster.
                        if (existingDistance < distance) {
                            // Already in a nearer cluster.
                            continue;
                        }
                        StaticCluster<T> previous = itemToCluster.get(clusterItem);
                        if (previous != null) {
                            // Removes through the live list that StaticCluster.getItems returns.
                            previous.getItems().remove(clusterItem.item);
                        }
                    }
                    distanceToCluster.put(clusterItem, distance);
                    cluster.add(clusterItem.item);
                    itemToCluster.put(clusterItem, cluster);
                }
                // Every item in the box is marked visited, so none of them starts a cluster later,
                // though a later cluster may still take them if it is nearer.
                visited.addAll(clusterItems);
            }
        }
        return results;
    }

    private static double distanceSquared(Point a, Point b) {
        return (a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y);
    }

    /** An item with its place on the flat world (x, y in 0..1). */
    private static class QuadItem<T extends ClusterItem> implements QuadTree.Item {

        private final T item;
        private final Point point;

        QuadItem(T item) {
            this.item = item;
            // Projected once here, because getPoint is called for every query and distance.
            this.point = project(item.getPosition());
        }

        @Override
        public Point getPoint() {
            return point;
        }

        private static Point project(LatLng latLng) {
            // Longitude -180..180 maps linearly to x 0..1; longitude 0 gives 0.5.
            double x = latLng.longitude / 360 + 0.5;
            double siny = Math.sin(Math.toRadians(latLng.latitude));
            // Clamping keeps the logarithm finite near the poles, where sin(latitude) reaches plus
            // or minus 1.
            siny = Math.min(Math.max(siny, -0.9999), 0.9999);
            // Mercator y grows southwards: latitude 0 gives 0.5, and northern latitudes give
            // smaller y.
            double y = 0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI);
            return new Point(x, y);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof QuadItem && ((QuadItem<?>) other).item.equals(item);
        }
    }
}
