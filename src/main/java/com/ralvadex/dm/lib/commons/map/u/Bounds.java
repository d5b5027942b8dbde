/*
 * Immutable box whose midpoints are computed once, at construction; containment tests count the
 * edges, while intersection tests do not.
 */
package com.ralvadex.dm.lib.commons.map.u;

/**
 * An axis-aligned box on the flat (projected) world, with its middle lines.
 */
public class Bounds {

    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;
    public final double midX;
    public final double midY;

    /**
     * Parameters come as minX, maxX, minY, maxY, not in field order; swapping them gives an
     * inverted box that contains nothing.
     */
    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.midX = (minX + maxX) / 2;
        this.midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean contains(Point point) {
        return contains(point.x, point.y);
    }

    public boolean intersects(double minX, double maxX, double minY, double maxY) {
        // The comparisons are strict: boxes spanning x 0..1 and x 1..2 only touch, so they do not
        // intersect, though contains(1, y) holds for both.
        return minX < this.maxX && this.minX < maxX && minY < this.maxY && this.minY < maxY;
    }

    public boolean intersects(Bounds bounds) {
        return intersects(bounds.minX, bounds.maxX, bounds.minY, bounds.maxY);
    }

    public boolean contains(Bounds bounds) {
        return bounds.minX >= minX && bounds.maxX <= maxX && bounds.minY >= minY && bounds.maxY <= maxY;
    }
}
