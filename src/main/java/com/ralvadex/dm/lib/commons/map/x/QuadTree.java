/*
 * Stores items in a region quadtree keyed by each item's point and answers rectangular range
 * queries. insert silently drops a point that the root bounds do not contain, then insertAt walks
 * down to a leaf. A leaf that passes 50 items while shallower than depth 40 calls subdivide, which
 * builds four quarter nodes and re-files its items through insertAt. query collects into a fresh
 * list through queryInto, which skips every subtree whose bounds miss the query box.
 */
package com.ralvadex.dm.lib.commons.map.x;

import com.ralvadex.dm.lib.commons.map.u.Bounds;
import com.ralvadex.dm.lib.commons.map.u.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTree<T extends QuadTree.Item> {
    public interface Item {
        /**
         * Each item is filed under one x/y position.
         */
        public Point getPoint ();
    }

    /**
     * Root nodes start at 0 and each quarter is one deeper; the split rule in insertAt compares
     * against this value.
     */
    private final int depth;

    private final Bounds bounds;
    /**
     * Created on the first item a leaf receives and set back to null by subdivide, so a split node
     * never holds items itself.
     */
    private List<T> items;
    /**
     * Null while the node is a leaf. Once set, it holds four quarters in the order NW, NE, SW, SE,
     * and insertAt indexes it by that order.
     */
    private List<QuadTree<T>> children = null;


    public QuadTree(Bounds b) {
        this(b, 0);
    }



    public QuadTree(double x1, double x2, double y1, double y2) {
        this(new Bounds(x1,x2,y1,y2), 0);
    }

    private QuadTree(Bounds b, int depth) {
        this.bounds = b;
        this.depth = depth;
    }

    private QuadTree(double x1, double x2, double y1, double y2, int depth) {
        this(new Bounds(x1,x2,y1,y2), depth);
    }

    public void insert(T item) {
        final Point point = item.getPoint();
        if (!bounds.contains(point.x, point.y)) {
            return;
        }
        insertAt(point.x, point.y, item);
    }

    private void insertAt(double x, double y, T item) {
        if (children != null) {
            // Comparisons are strict, so a point exactly on midX goes to an east child and a point
            // exactly on midY goes to a south child.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    children.get(0).insertAt(x, y, item);  // NW
                } else {
                    children.get(1).insertAt(x, y, item);  // NE
                }
            } else {
                if (x < bounds.midX) {
                    children.get(2).insertAt(x, y, item);  // SW
                } else {
                    children.get(3).insertAt(x, y, item);  // SE
                }
            }
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);

        // The depth cap stops many items at one identical point from splitting forever; at depth
        // 40 a leaf keeps growing past 50.
        if (items.size() > 50 && depth < 40) {
            subdivide();
        }
    }

    private void subdivide() {
        children = new ArrayList<>(4);
        children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth+1));  // NW
        children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth+1));  // NE
        children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth+1));  // SW
        children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth+1));  // SE

        // items is cleared before re-filing, so insertAt now sees children and routes every old
        // item down instead of back into this list.
        final List<T> oldItems = items;
        items = null;
        for (T item :  oldItems) {
            insertAt(item.getPoint().x, item.getPoint().y, item);
        }
    }

    public Collection<T> query(Bounds queryBounds) {
        final ArrayList<T> list = new ArrayList<>();
        queryInto(queryBounds, list);
        return list;
    }

    private void queryInto(Bounds queryBounds, Collection<T> result) {
        if (!bounds.intersects(queryBounds)) {
            return;
        }

        if (children != null) {
            for (QuadTree<T> child : children) {
                child.queryInto(queryBounds, result);
            }
        } else if (items != null) {
            // When the query box covers the whole leaf, all its items are added without testing
            // each point.
            if (queryBounds.contains(bounds)) {
                result.addAll(items);
            } else {
                for (T item : items) {
                    if (queryBounds.contains(item.getPoint())) {
                        result.add(item);
                    }
                }
            }
        }
    }

}
