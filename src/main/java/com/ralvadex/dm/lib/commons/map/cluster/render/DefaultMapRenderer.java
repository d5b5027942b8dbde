/*
 * Keeps two marker collections from the ClusterManager, one for single items and one for clusters,
 * plus maps between markers, items and clusters. updateClusters clears everything and redraws from
 * the given set. The click handlers that onAdd installs resolve a tapped marker through those maps
 * and pass the item or cluster to the listener set here. IconGenerator turns a cluster's bucket
 * text into a bitmap icon.
 */
package com.ralvadex.dm.lib.commons.map.cluster.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.MapMarker;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.MarkerManager;
import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shows each cluster of more than MIN_CLUSTER_SIZE items as one marker labelled with its bucket
 * (10+, 20+, ...), and the items of smaller clusters as their own markers. Each update replaces
 * all markers of the previous one. Subclasses set icons in onBeforeClusterItemRendered and
 * onBeforeClusterRendered.
 */
public class DefaultMapRenderer<T extends ClusterItem> implements MapRenderer<T> {

    /**
     * Ascending thresholds; getBucket relies on this order.
     */
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    /**
     * Clusters of up to this many items are drawn as separate item markers: a cluster of 4 gives 4
     * markers, and one of 5 gives a single cluster marker.
     */
    private static final int MIN_CLUSTER_SIZE = 4;

    private final BaseMapView mapView;
    private final ClusterManager<T> clusterManager;
    private final IconGenerator iconGenerator;

    /**
     * Item to marker, read by getMarker.
     */
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    /**
     * Marker to item, used to resolve taps on item markers.
     */
    private final Map<Marker, T> markerItems = new HashMap<>();
    /**
     * Marker to cluster, used to resolve taps on cluster markers.
     */
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();

    private ClusterManager.ClusterClickListener<T> clusterClickListener;
    private ClusterManager.ItemClickListener<T> itemClickListener;

    public DefaultMapRenderer(Context context, BaseMapView mapView, ClusterManager<T> clusterManager) {
        this.mapView = mapView;
        this.clusterManager = clusterManager;
        this.iconGenerator = new IconGenerator(context);
    }

    public BaseMapView getMapView() {
        return mapView;
    }

    public IconGenerator getIconGenerator() {
        return iconGenerator;
    }

    @Override
    public void onAdd() {
        // Taps are looked up when they happen, so a marker dropped by the latest update finds
        // nothing and is ignored, and a listener set later is still used.
        clusterManager.getMarkerCollection().setOnMarkerClickListener(marker -> {
            T item = markerItems.get(marker);
            if (item != null && itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
        clusterManager.getClusterMarkerCollection().setOnMarkerClickListener(marker -> {
            Cluster<T> cluster = markerClusters.get(marker);
            if (cluster != null && clusterClickListener != null) {
                clusterClickListener.onClusterClick(cluster);
            }
        });
    }

    @Override
    public void onRemove() {
        // Clearing both handlers stops taps from reaching listeners after removal.
        clusterManager.getMarkerCollection().setOnMarkerClickListener(null);
        clusterManager.getClusterMarkerCollection().setOnMarkerClickListener(null);
    }

    @Override
    public void updateClusters(Set<? extends Cluster<T>> clusters) {
        MarkerManager.MarkerCollection itemCollection = clusterManager.getMarkerCollection();
        MarkerManager.MarkerCollection clusterCollection = clusterManager.getClusterMarkerCollection();
        // Everything from the previous update goes first, so the markers and maps reflect only the
        // latest cluster set.
        itemCollection.clear();
        clusterCollection.clear();
        itemMarkers.clear();
        markerItems.clear();
        markerClusters.clear();

        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MapMarker<T> mapMarker = new MapMarker<>();
                mapMarker.setPosition(cluster.getPosition());
                // The hook runs before the marker is added, so the icon it sets goes in with it.
                onBeforeClusterRendered(cluster, mapMarker);
                Marker marker = clusterCollection.addMarker(mapMarker);
                markerClusters.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MapMarker<T> mapMarker = new MapMarker<>();
                    mapMarker.setPosition(item.getPosition());
                    onBeforeClusterItemRendered(item, mapMarker);
                    Marker marker = itemCollection.addMarker(mapMarker);
                    // Only item markers are indexed by item; items inside a drawn cluster have no
                    // entry.
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                }
            }
        }
    }

    /** The marker now showing this single item, or null (none, or it is inside a cluster). */
    public Marker getMarker(T item) {
        return item == null ? null : itemMarkers.get(item);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > MIN_CLUSTER_SIZE;
    }

    /** Sets the look of the marker of one item before it goes on the map. */
    protected void onBeforeClusterItemRendered(T item, MapMarker marker) {
    }

    /** Sets the look of the marker of a cluster before it goes on the map: its bucket label. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MapMarker marker) {
        marker.setIcon(iconGenerator.makeIcon(getClusterText(getBucket(cluster))));
    }

    /** The cluster size rounded down to a bucket (sizes below the first bucket as they are). */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        // Worked values: 7 gives 7, 10 gives 10, 15 gives 10, 25 gives 20, 499 gives 200 and 1500
        // gives 1000.
        if (size <= BUCKETS[0]) {
            return size;
        }
        // Returns the largest threshold not above the size, by finding the first next threshold
        // that the size is below.
        for (int i = 0; i < BUCKETS.length - 1; i++) {
            if (size < BUCKETS[i + 1]) {
                return BUCKETS[i];
            }
        }
        // Sizes of 1000 or more all share the top bucket.
        return BUCKETS[BUCKETS.length - 1];
    }

    protected String getClusterText(int bucket) {
        // Only buckets from the first threshold up get a plus: 7 shows "7", 10 shows "10+" and
        // 1000 shows "1000+".
        if (bucket < BUCKETS[0]) {
            return String.valueOf(bucket);
        }
        return bucket + "+";
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.ClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void setClusterRenderer(ClusterManager.ClusterRenderer<T> renderer) {
    }

    @Override
    public void setItemRenderer(ClusterManager.ItemRenderer<T> renderer) {
    }

    /**
     * Draws a view (the cluster bubble) with a text in its middle into a bitmap used as a marker
     * icon. A TextView content view shows the text itself.
     */
    public static class IconGenerator {

        private final Context context;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private View contentView;

        public IconGenerator(Context context) {
            this.context = context;
            // Text size and minimum icon size are in dp, scaled by display density: with density 3
            // the text is 42 px and icons are at least 120 px.
            float density = context.getResources().getDisplayMetrics().density;
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(14 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        public void setContentView(View contentView) {
            this.contentView = contentView;
        }

        public Bitmap makeIcon(String text) {
            // The same content view is reused for every icon and is measured and drawn again on
            // each call.
            View view = contentView;
            if (view == null) {
                view = new TextView(context);
            }
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            // Unspecified specs let the view take its natural size, which is then raised to the
            // minimum in both directions.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            float density = context.getResources().getDisplayMetrics().density;
            int minSize = (int) (40 * density);
            int width = Math.max(view.getMeasuredWidth(), minSize);
            int height = Math.max(view.getMeasuredHeight(), minSize);
            // Laying out at the final size first makes the view draw at the bitmap's size.
            view.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // A TextView already draws the text, so the paint is used only for other content
            // views.
            if (!(view instanceof TextView)) {
                // ascent is negative, so this puts the text's visual middle at the bitmap's
                // middle: height 120, ascent -30 and descent 8 give a baseline at 71.
                float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(text, width / 2f, y, textPaint);
            }
            return bitmap;
        }
    }
}
