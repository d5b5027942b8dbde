/*
 * Immutable pair of projected coordinates; DefaultAlgorithm's projection maps longitudes into x
 * 0..1.
 */
package com.ralvadex.dm.lib.commons.map.u;

/**
 * A point on the flat (projected) world used by the clustering quadtree.
 */
public class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
