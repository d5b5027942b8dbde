/*
 * Turns a closed list of LatLng points into a simplified outline sampled on a 25 by 25 grid over
 * the route's bounding box. smooth closes the ring, finds the bounds, builds the cells, densifies
 * every edge with interpolate so that samples are at most one short cell side apart, marks the
 * cells hit, and then walks the rows upward by first hits and back down by last hits. toLatLngs
 * rounds to six decimals and drops exact repeats.
 */
package app.rcc.settings;

import com.ralvadex.dm.lib.commons.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Smooths a closed route:
 * 1. Create a grid of equally sized cells that contains the entire path.
 * 2. Mark the grid cells crossed by the interpolated polyline.
 * 3. In each grid row (but not grid column !), take the centers of the first and last marked cells.
 * 4. Build the new polyline from these points.
 */
public class RouteSmoother {

    /**
     * Mutable longitude/latitude pair. Its two-number constructor takes longitude first, the
     * reverse of the LatLng built in toLatLngs.
     */
    public class Point {
        public double longitude;
        public double latitude;

        public Point(double lng, double lat) {
            this.longitude = lng;
            this.latitude = lat;
        }

        public Point(LatLng latLng) {
            this.longitude = latLng.longitude;
            this.latitude = latLng.latitude;
        }
    }

    // grid size
    private int gridWidth = 25;
    private int gridHeight = 25;
    /**
     * Number of decimal places kept in the output coordinates.
     */
    private int precision = 6;
    /**
     * Longitude offset used to make a second, distinct point for a row with only one hit cell.
     */
    private double tolerance = 0.00005;

    private List<Point> toPoints(List<LatLng> coordinates) {
        List<Point> points = new ArrayList<Point>();

        for (int i = 0; i < coordinates.size(); i++) {
            points.add(new Point(coordinates.get(i)));
        }

        return points;
    }

    private List<LatLng> toLatLngs(List<Point> points) {
        List<LatLng> latLngs = new ArrayList<LatLng>();

        for (int i = 0; i < points.size(); i++) {
            // LatLng is built latitude-first, the reverse of Point's argument order.
            latLngs.add(new LatLng(round(points.get(i).latitude, precision),
                                   round(points.get(i).longitude, precision)));
        }

        // remove duplicates
        Set<LatLng> set = new LinkedHashSet<LatLng>(latLngs); // preserves the order
        // LinkedHashSet removes repeats by equals and hashCode, so rounding first can make nearly
        // equal points identical.
        latLngs.clear();
        latLngs.addAll(set);
        return latLngs;
    }

    public List<LatLng> smooth(List<LatLng> coordinates) {
        return this.smooth(coordinates, -1.0f);
    }

    public List<LatLng> smooth(List<LatLng> coordinates, float precision) {

        // The list must not be empty, or points.get(0) throws.
        List<Point> points = toPoints(coordinates);

        // add starting point to the end
        points.add(new Point(points.get(0).longitude, points.get(0).latitude));

        // The bounds start at the first point and widen over every point, including the appended
        // copy.
        double latMin = points.get(0).latitude;
        double latMax = points.get(0).latitude;
        double lngMin = points.get(0).longitude;
        double lngMax = points.get(0).longitude;

        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).latitude < latMin) {
                latMin = points.get(i).latitude;
            }

            if (points.get(i).latitude > latMax) {
                latMax = points.get(i).latitude;
            }

            if (points.get(i).longitude > lngMax) {
                lngMax = points.get(i).longitude;
            }

            if (points.get(i).longitude < lngMin) {
                lngMin = points.get(i).longitude;
            }
        }

        // The longitude span is divided by gridHeight and the latitude span by gridWidth (both
        // 25); e.g. a 0.01 span gives cells 0.0004 wide. A route with no spread on one axis gives
        // a zero step on that axis.
        double stepWidth = (lngMax - lngMin) / gridHeight;
        double stepHeight = (latMax - latMin) / gridWidth;
        // The span minus stepWidth*gridHeight is only floating-point residue; for spans measured
        // in degrees it stays far below 0.5, so extra rounds to 0 and adds nothing to the upper
        // corners.
        int extra = (int) Math.round((lngMax - lngMin) - stepWidth * gridHeight);
        Object[][] grid;
        grid = new Object[gridWidth][gridHeight];

        for (int y = 0; y < gridWidth; y++)
            for (int x = 0; x < gridHeight; x++) {
                // Each cell is an Object[] of {lower-left Point, upper-right Point, Boolean hit};
                // y indexes rows by latitude and x indexes columns by longitude. Neighbouring
                // cells share edges, so a sample on a boundary marks both cells.
                grid[y][x] = new Object[]{new Point(lngMin + stepWidth * x, latMin
                                                                            + stepHeight * y),
                                          new Point(lngMin + stepWidth * (x + 1)
                                                    + extra, latMin + stepHeight
                                                                      * (y + 1) + extra), false};
            }

        List<Point> interpoints = interpolate(points, stepWidth, stepHeight);

        // Checks every sample against all 625 cells with inclusive bounds and sets the hit flag of
        // each matching cell.
        for (int i = 0; i < interpoints.size(); i++)
            for (int y = 0; y < gridWidth; y++)
                for (int x = 0; x < gridHeight; x++)
                    if (interpoints.get(i).longitude >= ((Point) ((Object[]) grid[y][x])[0]).longitude
                        && interpoints.get(i).longitude <= ((Point) ((Object[]) grid[y][x])[1]).longitude
                        && interpoints.get(i).latitude >= ((Point) ((Object[]) grid[y][x])[0]).latitude
                        && interpoints.get(i).latitude <= ((Point) ((Object[]) grid[y][x])[1]).latitude) {
                        ((Object[]) grid[y][x])[2] = true;
                    }


        List<Point> mpoints = new ArrayList<Point>();
        Object[][] istuecke;

        istuecke = new Object[gridWidth][2];

        List<Point> tmpPoints = new ArrayList<Point>();

        // Collects the centers of a row's hit cells from left to right.
        for (int y = 0; y < gridWidth; y++) {
            for (int x = 0; x < gridHeight; x++) {
                if ((boolean) ((Object[]) grid[y][x])[2]) {
                    double midLng = (((Point) ((Object[]) grid[y][x])[0]).longitude + ((Point) ((Object[]) grid[y][x])[1]).longitude) / 2;
                    double midLat = (((Point) ((Object[]) grid[y][x])[0]).latitude + ((Point) ((Object[]) grid[y][x])[1]).latitude) / 2;

                    tmpPoints.add(new Point(midLng, midLat));
                }
            }

            // A row with two or more hits keeps its leftmost and rightmost centers. A row with one
            // hit gets a partner shifted east by tolerance. A row with no hits stays null and is
            // skipped later.
            if (tmpPoints.size() >= 2) {
                istuecke[y][0] = tmpPoints.get(0);
                istuecke[y][1] = tmpPoints.get(tmpPoints.size() - 1);
            } else if (tmpPoints.size() == 1) {
                istuecke[y][0] = tmpPoints.get(0);
                istuecke[y][1] = new Point(tmpPoints.get(0).longitude + tolerance,
                                           tmpPoints.get(0).latitude);
            }

            tmpPoints.clear();
        }

        int sign = 1;
        int k = 0;

        // With gridWidth 25, i from 0 to 24 reads the entry column of rows 0 to 24, and i from 25
        // to 49 reads the exit column from row 24 down to row 0 (i=25 gives k=24, i=49 gives k=0).
        // This traces the left side bottom-up and the right side top-down.
        for (int i = 0; i < gridWidth * 2; i++) {
            if (i > gridWidth - 1) {
                k = gridWidth - 1 - (i % gridWidth);
                sign = 2;
            } else {
                k = i;
            }
            // the column is taken after the second half switches to the exit points
            int column = sign - 1;

            if (istuecke[k][column] != null) {
                mpoints.add(new Point(((Point) istuecke[k][column]).longitude,
                                      ((Point) istuecke[k][column]).latitude));
            }
        }

        return toLatLngs(mpoints);
    }

    /**
     * For each edge (the last point pairs with index 0), adds the edge's start point. If the edge
     * is longer than the smaller cell step, it adds floor(n)+1 more points spaced exactly one step
     * apart; e.g. an edge 2.5 steps long gives n = 2.5 and fractions 0.4, 0.8 and 1.2 of the edge.
     */
    private List<Point> interpolate(List<Point> points, double stepWidth,
                                    double stepHeight) {

        List<Point> interpoints = new ArrayList<Point>();

        for (int i = 0; i < points.size(); i++) {

            double p1Lng = 0;
            double p1Lat = 0;
            double p2Lng = 0;
            double p2Lat = 0;

            if (i + 1 != points.size()) {
                p1Lng = points.get(i).longitude;
                p1Lat = points.get(i).latitude;
                p2Lng = points.get(i + 1).longitude;
                p2Lat = points.get(i + 1).latitude;
            } else {
                p1Lng = points.get(i).longitude;
                p1Lat = points.get(i).latitude;
                p2Lng = points.get(0).longitude;
                p2Lat = points.get(0).latitude;
            }

            interpoints.add(new Point(p1Lng, p1Lat));
            double distance = distance(new Point(p1Lng, p1Lat),
                                       new Point(p2Lng, p2Lat));
            double smallestDim = 0;

            // Uses the smaller cell dimension so the spacing also suits the narrower side of a
            // cell.
            if (stepWidth > stepHeight)
                smallestDim = stepHeight;
            else
                smallestDim = stepWidth;

            double n = (distance / smallestDim);

            if (distance > smallestDim) {
                for (int j = 1; j <= (int) n + 1; j++) {
                    interpoints.add(new Point(p1Lng + (p2Lng - p1Lng) * j / n,
                                              p1Lat + j * (p2Lat - p1Lat) / n));
                }
            }
        }

        return interpoints;
    }

    /**
     * Plain Euclidean distance in degrees, treating longitude and latitude as flat axes.
     */
    private double distance(Point p1, Point p2) {
        return Math.sqrt(Math.pow((p1.longitude - p2.longitude), 2)
                         + Math.pow((p1.latitude - p2.latitude), 2));
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before HALF_UP rounding; negative
     * decimal counts are rejected.
     */
    private double round(double value, int decimalPlaces) {
        if (decimalPlaces < 0)
            throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

}
