// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The map model behind a MapView: it records the camera (Web Mercator, 512 px tiles), the style
// URL, GeoJSON sources, symbol layers, icon images and polygon/polyline annotations; turns
// positions into screen points and back; answers which features lie under a screen point
// (queryRenderedFeatures), and tells the listeners about clicks and camera moves.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.RotateGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {

    static final double MIN_ZOOM = 0;
    static final double MAX_ZOOM = 22;
    /** Half the side of the square around a feature's point that counts as a hit, without an icon. */
    private static final float DEFAULT_HIT_RADIUS_PX = 24f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;

    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    private final int[] padding = new int[4];
    private String styleUrl;
    private String languageProperty;

    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<Long, Annotation> annotations = new LinkedHashMap<>();
    private long nextAnnotationId;

    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    /**
     * These listeners are stored but never called, since camera changes jump at once and nothing
     * is ever interrupted; the SDK calls them when a camera animation is cut short.
     */
    private final List<OnCameraMoveCanceledListener> cameraMoveCanceledListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    /**
     * Never called: rotation gestures are not handled here, while the SDK reports rotate gestures
     * to these listeners.
     */
    private final List<OnRotateListener> rotateListeners = new CopyOnWriteArrayList<>();

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    // ---- style, sources, layers, images ----

    public void setStyleUrl(String url) {
        // Only records the URL; the SDK fetches and parses the style asynchronously, but here
        // nothing is loaded and no style layers or sources appear.
        styleUrl = url;
        mapView.invalidate();
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void addSource(Source source) {
        // A duplicate id throws IllegalStateException here, where the SDK throws its own
        // CannotAddSourceException.
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        source.attach(this);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    public Source removeSource(String sourceId) {
        Source removed = sources.remove(sourceId);
        if (removed != null) {
            removed.attach(null);
            mapView.invalidate();
        }
        return removed;
    }

    public void addLayer(Layer layer) {
        // A duplicate id throws IllegalStateException here, where the SDK throws its own
        // CannotAddLayerException.
        if (layers.containsKey(layer.getId())) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.put(layer.getId(), layer);
        mapView.invalidate();
    }

    public Layer getLayer(String layerId) {
        return layers.get(layerId);
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
        mapView.invalidate();
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    /** Redraws the map view (a source's data changed). */
    public void triggerRepaint() {
        mapView.invalidate();
    }

    // ---- annotations ----

    public Polygon addPolygon(PolygonOptions polygonOptions) {
        Polygon polygon = polygonOptions.getPolygon();
        addAnnotation(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        addAnnotation(polyline);
        return polyline;
    }

    private void addAnnotation(Annotation annotation) {
        long id = nextAnnotationId++;
        annotation.setId(id);
        annotation.setMapboxMap(this);
        annotations.put(id, annotation);
        mapView.invalidate();
    }

    public void removeAnnotation(Annotation annotation) {
        if (annotations.remove(annotation.getId()) != null) {
            annotation.setMapboxMap(null);
            mapView.invalidate();
        }
    }

    public List<Polygon> getPolygons() {
        List<Polygon> result = new ArrayList<>();
        for (Annotation annotation : annotations.values()) {
            if (annotation instanceof Polygon) {
                result.add((Polygon) annotation);
            }
        }
        return result;
    }

    public List<Polyline> getPolylines() {
        List<Polyline> result = new ArrayList<>();
        for (Annotation annotation : annotations.values()) {
            if (annotation instanceof Polyline) {
                result.add((Polyline) annotation);
            }
        }
        return result;
    }

    /** Removes every annotation (polygons, polylines); sources and layers stay. */
    public void clear() {
        for (Annotation annotation : new ArrayList<>(annotations.values())) {
            removeAnnotation(annotation);
        }
    }

    // ---- querying ----

    /**
     * The features of the given layers (all symbol layers when none are given) whose point lies
     * under the screen point: within the layer's icon (centred on the point) or, without an icon,
     * within a small square around it. Layers are searched in the order given.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> result = new ArrayList<>();
        List<Layer> searched = new ArrayList<>();
        // With no ids every layer is searched, yet only symbol layers over GeoJSON Point features
        // can match; the SDK also returns hits on fill, line and other rendered geometry.
        if (layerIds == null || layerIds.length == 0) {
            searched.addAll(layers.values());
        } else {
            for (String layerId : layerIds) {
                Layer layer = layers.get(layerId);
                if (layer != null) {
                    searched.add(layer);
                }
            }
        }
        for (Layer layer : searched) {
            if (!(layer instanceof SymbolLayer)) {
                continue;
            }
            SymbolLayer symbolLayer = (SymbolLayer) layer;
            Source source = sources.get(symbolLayer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (!(feature.geometry() instanceof Point)) {
                    continue;
                }
                Point point = (Point) feature.geometry();
                PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                Bitmap icon = iconOf(symbolLayer, feature);
                // The hit box is the raw bitmap size centred on the point, with text, icon-size,
                // icon-offset and collision ignored; the SDK tests against what it actually drew.
                float halfWidth = icon != null ? icon.getWidth() / 2f : DEFAULT_HIT_RADIUS_PX;
                float halfHeight = icon != null ? icon.getHeight() / 2f : DEFAULT_HIT_RADIUS_PX;
                if (Math.abs(screen.x - coordinates.x) <= halfWidth && Math.abs(screen.y - coordinates.y) <= halfHeight) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    /** The icon image a symbol layer shows for a feature ("{property}" tokens read the feature). */
    Bitmap iconOf(SymbolLayer layer, Feature feature) {
        Object iconImage = layer.getPropertyValue("icon-image");
        if (!(iconImage instanceof String)) {
            return null;
        }
        String name = (String) iconImage;
        if (name.startsWith("{") && name.endsWith("}")) {
            String property = name.substring(1, name.length() - 1);
            if (feature.properties() == null || !feature.hasProperty(property)) {
                return null;
            }
            name = feature.getStringProperty(property);
        }
        return images.get(name);
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /** Animations are not drawn: the camera jumps to the end at once and the listeners are told. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    private void applyCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.getCameraPosition(this);
        if (next == null) {
            return;
        }
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
            listener.onCameraMoveStarted(reason);
        }
        cameraPosition = next;
        for (OnCameraMoveListener listener : cameraMoveListeners) {
            listener.onCameraMove();
        }
        mapView.invalidate();
        for (OnCameraIdleListener listener : cameraIdleListeners) {
            listener.onCameraIdle();
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        mapView.invalidate();
    }

    public int[] getPadding() {
        return padding.clone();
    }

    /**
     * The camera that shows the bounds inside the view less the padding (left, top, right,
     * bottom): centred on them at the largest zoom that fits. Before the view has a size the
     * zoom stays as it is.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] boundsPadding) {
        double west = Projection.worldX(bounds.getLonWest(), 0);
        double east = Projection.worldX(bounds.getLonEast(), 0);
        double north = Projection.worldY(bounds.getLatNorth(), 0);
        double south = Projection.worldY(bounds.getLatSouth(), 0);
        LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2, 0),
                Projection.longitudeOf((west + east) / 2, 0));
        double width = getWidth() - boundsPadding[0] - boundsPadding[2];
        double height = getHeight() - boundsPadding[1] - boundsPadding[3];
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double spanX = Math.abs(east - west);
            double spanY = Math.abs(south - north);
            double zoomX = spanX == 0 ? MAX_ZOOM : log2(width / spanX);
            double zoomY = spanY == 0 ? MAX_ZOOM : log2(height / spanY);
            zoom = clampZoom(Math.min(zoomX, zoomY));
        }
        return new CameraPosition(center, zoom, 0, 0);
    }

    public static double clampZoom(double zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- snapshot ----

    /** Draws the map view as it is now into a bitmap and hands it over. */
    public void snapshot(SnapshotReadyCallback callback) {
        // The callback runs before snapshot returns and gets whatever MapView.draw paints on a
        // Canvas; the SDK captures the rendered frame and calls back later.
        int width = Math.max(1, mapView.getWidth());
        int height = Math.max(1, mapView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    // ---- localisation ----

    public void setLanguageProperty(String property) {
        languageProperty = property;
    }

    /** The name property that labels are read from ("name_ru" ...), or null for the default. */
    public String getLanguageProperty() {
        return languageProperty;
    }

    // ---- what MapView draws ----

    Map<String, Layer> layers() {
        return Collections.unmodifiableMap(layers);
    }

    Map<String, Source> sources() {
        return Collections.unmodifiableMap(sources);
    }

    List<Annotation> annotations() {
        return new ArrayList<>(annotations.values());
    }

    // ---- gestures from the MapView ----

    void onTap(float x, float y) {
        LatLng point = projection.fromScreenLocation(new PointF(x, y));
        for (OnMapClickListener listener : mapClickListeners) {
            listener.onMapClick(point);
        }
    }

    void onLongPress(float x, float y) {
        LatLng point = projection.fromScreenLocation(new PointF(x, y));
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            listener.onMapLongClick(point);
        }
    }

    void onMoveBegin(MoveGestureDetector detector) {
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
            listener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE);
        }
        for (OnMoveListener listener : moveListeners) {
            listener.onMoveBegin(detector);
        }
    }

    /** Pans the camera by a drag of (dx, dy) screen pixels. */
    void onMove(MoveGestureDetector detector, float dx, float dy) {
        if (!uiSettings.isScrollGesturesEnabled()) {
            return;
        }
        PointF center = projection.toScreenLocation(cameraPosition.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x + dx, center.y + dy));
        cameraPosition = new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        for (OnMoveListener listener : moveListeners) {
            listener.onMove(detector);
        }
        for (OnCameraMoveListener listener : cameraMoveListeners) {
            listener.onCameraMove();
        }
        mapView.invalidate();
    }

    void onMoveEnd(MoveGestureDetector detector) {
        for (OnMoveListener listener : moveListeners) {
            listener.onMoveEnd(detector);
        }
        for (OnCameraIdleListener listener : cameraIdleListeners) {
            listener.onCameraIdle();
        }
    }

    // ---- listeners ----

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnRotateListener(OnRotateListener listener) {
        rotateListeners.add(listener);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnRotateListener {
        void onRotateBegin(RotateGestureDetector detector);

        void onRotate(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
