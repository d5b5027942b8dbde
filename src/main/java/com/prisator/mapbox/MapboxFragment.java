/*
 * Runs a Mapbox map inside a fragment and serves it through the MapApi interface. onCreate sets up
 * Mapbox with the token from the arguments, onCreateView keeps the MapView, and init waits for the
 * map; once it arrives, the callback stores it, applies the style, turns off tilt and rotation,
 * installs one click listener, localizes the labels and then calls the loaded listener. Markers
 * become GeoJSON symbol features, and the markers map and featuresBySource change together on
 * every add, move, remove and clear. Polygons and polylines are annotations tracked in
 * SparseArrays under the ids these methods return. Most methods dereference the map, so they must
 * wait until onMapLoaded.
 */
package com.prisator.mapbox;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.permission.PermissionResult;
import app.permission.Permissions;

import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;

import com.ralvadex.dm.lib.commons.map.CameraMoveReason;
import com.ralvadex.dm.lib.commons.map.CameraPosition;
import com.ralvadex.dm.lib.commons.map.LatLngBoundsBuilder;
import com.ralvadex.dm.lib.commons.map.Locator;
import com.ralvadex.dm.lib.commons.map.MapApi;
import com.ralvadex.dm.lib.commons.map.MapPane;
import com.ralvadex.dm.lib.commons.map.MapType;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.RotationAlignment;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLoadedListener;
import com.ralvadex.dm.lib.commons.map.listener.OnCameraMoveListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapGroundClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLongClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerDragListener;
import com.ralvadex.dm.lib.commons.map.listener.ScreenLocationCallback;
import com.ralvadex.dm.lib.commons.map.listener.SnapshotReadyCallback;
import com.ralvadex.dm.lib.commons.map.listener.VisibleRegionCallback;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.plugins.locationlayer.LocationLayerPlugin;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Map fragment that keeps markers as GeoJSON features in four sources, one per pane and rotation
 * alignment. The markers map and featuresBySource must stay in step: both are keyed by the feature
 * id, which is String.valueOf(marker.getId()).
 */
public class MapboxFragment extends SupportMapFragment implements MapApi, Locator.LocatorListener {

    /**
     * Argument key read in onCreate to get the token passed to Mapbox.getInstance.
     */
    public static final String       ACCESS_TOKEN = "AccessToken";
    public static final String       MAP_OPTIONS  = "MapOptions";

    /**
     * Set in onCreateView from the view the superclass creates, and passed to both plugins.
     */
    private MapView                 mapView;
    /**
     * Null until the getMapAsync callback in init assigns it; every method that goes through
     * getMap() or map needs it set.
     */
    private MapboxMap                   map;
    /**
     * Created in init only when fine location is already granted, otherwise later in
     * enableLocationLayer; setMyLocationEnabled chooses its branch by whether this is null.
     */
    private LocationLayerPlugin      locationPlugin;
    private LocalizationPlugin  localizationPlugin;
    /**
     * Read once, at the end of the map-ready callback, so a listener set after the map is ready is
     * never called.
     */
    private OnMapLoadedListener        mapLoadedListener;
    /**
     * These three are read on every click by the single listener that initMapClickListener
     * installs, so they can be swapped or set to null at any time.
     */
    private OnMapClickListener       mapClickListener;
    private OnMapGroundClickListener groundClickListener;
    private OnMarkerClickListener markerClickListener;

    /**
     * Filled by onLocationUpdated and preferred by getMyLocation over the plugin's last known
     * location.
     */
    private LatLng lastLocation;

    /**
     * Keyed by feature id, so a feature returned by a rendered-feature query can be mapped back to
     * its marker.
     */
    private final Map <String, Marker>  markers = new HashMap <>();
    /**
     * Keyed by source id and holding every feature in that source, because each change replaces a
     * source's whole collection through setGeoJson.
     */
    private Map <String, List <Feature>> featuresBySource = new HashMap <>();

    /**
     * Keyed by the id that addPolygon returns.
     */
    private final SparseArray<Polygon>  polygons  = new SparseArray<>();
    /**
     * Holds both plain polylines and polygon outlines, each under its own key.
     */
    private final SparseArray<Polyline> polylines = new SparseArray<>();
    /**
     * Keyed by the polygon's key, so removePolygon can find the outline that belongs to a polygon.
     */
    private final SparseArray<Polyline> polygonStrokes = new SparseArray<>();

    /**
     * Posts to the main looper; only getSnapshot uses it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    // Override -----------------------------------------------------------------------------------

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set through newInstance or setArguments before the fragment is
        // created; with no arguments getArguments() returns null and this line throws.
        String accessToken = getArguments().getString(ACCESS_TOKEN);
        com.mapbox.mapboxsdk.Mapbox.getInstance(getContext(), accessToken);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass creates the map view; it is kept for the plugins created once the map is
        // ready.
        mapView = (MapView) super.onCreateView(inflater, container, savedInstanceState);
        // Registers the map-ready callback, so map stays null until that callback runs.
        init();
        return mapView;
    }

    // Init ---------------------------------------------------------------------------------------

    public void init() {
        getMapAsync(map -> {
            if (map != null){
                // If the fragment has lost its activity by the time the map arrives, the map is
                // not stored and the loaded listener is never called.
                if (getActivity() == null) {
                    return;
                }

                this.map = map;

                applyDefaultStyle();

                UiSettings uiSettings = this.map.getUiSettings();
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);

                // Without permission no plugin is made here; enableLocationLayer creates it after
                // a grant.
                if (hasLocationPermissions()) {
                    locationPlugin = new LocationLayerPlugin(mapView, this.map);
                }

                // With a plugin and permission this turns the location layer off; without a
                // plugin, a false argument asks for nothing, so the map starts without the
                // location layer and without a permission prompt.
                setMyLocationEnabled(false);
                initMapClickListener();

                localizationPlugin = new LocalizationPlugin(mapView, this.map);
                localizeMapLabels();

                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    private void initMapClickListener() {
        // The cast picks the map-click overload. mapClickListener gets every click before any hit
        // testing, so a click on a marker reaches both it and the marker listener.
        map.addOnMapClickListener((MapboxMap.OnMapClickListener) latLng -> {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
            }

            // Skips the feature query when neither listener would use the result.
            if (groundClickListener == null && markerClickListener == null) {
                return;
            }

            // The click is turned back into screen pixels because queryRenderedFeatures hit-tests
            // in screen space against the four marker layers, whose ids must match
            // addSourcesAndLayers; features of the base map are ignored.
            PointF screenPoint = map.getProjection().toScreenLocation(latLng);
            List<com.mapbox.geojson.Feature> features = map.queryRenderedFeatures(screenPoint, "layer_main_map","layer_main_viewport","layer_secondary_map","layer_secondary_viewport");

            if (features.isEmpty()) {
                if (groundClickListener != null) {
                    groundClickListener.onMapGroundClick(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
                }
            } else if (markerClickListener != null) {
                // Only the first returned feature is used, so a click on overlapping markers
                // reports a single marker.
                Feature feature = features.get(0);
                // The feature id is String.valueOf(marker.getId()) from toFeature, the same key
                // markers uses; a null result sends no callback.
                Marker marker = markers.get(feature.id());

                if (marker != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
    }

    /**
     * attempts to localize the base map based on device locale
     */
    private void localizeMapLabels() {
        // If the plugin throws NullPointerException, the device language code is checked, and only
        // "ru" gets a fallback label field; every other language keeps the style's default labels.
        try {
            localizationPlugin.matchMapLanguageWithDeviceDefault();
        } catch (NullPointerException npe) {
            String languageCode = Locale.getDefault().getLanguage();
            if (languageCode.equals("ru")) {
                localizationPlugin.setMapLanguage("name_ru");
            }
        }
    }

    /**
     * uses the default map style from strings.xml
     */
    private void applyDefaultStyle(){
        // getIdentifier returns 0 when no string resource named default_map_style exists in the
        // app package, and then no style is set here.
        int resourceId = 0;

        if (getContext() != null) {
            resourceId = getContext().getResources().getIdentifier("default_map_style", "string", getContext().getPackageName());
        }

        if (resourceId > 0) {
            setStyle(getString(resourceId));
        }
    }

    @Override public boolean isInitialized() {
        // True only once the map callback has stored the map and the fragment is still attached.
        return getMap() != null && getActivity() != null;
    }

    private void enableLocationLayer() {
        // Registers this fragment as the Locator listener so onLocationUpdated fills lastLocation.
        Locator locator = Locator.getInstance(true);
        locator.setListener(this);
        locator.start();

        // The plugin may already exist from init; otherwise it is created now that permission has
        // been granted.
        if (locationPlugin == null) {
            locationPlugin = new LocationLayerPlugin(mapView, map);
        }

        // With the plugin now present this takes the plugin branch of setMyLocationEnabled and
        // enables the layer when permission is held.
        setMyLocationEnabled(true);
    }

    // Methods ------------------------------------------------------------------------------------

    public static MapboxFragment newInstance(bbMapboxOptions options) {
        MapboxFragment mapBoxFragment = new MapboxFragment();
        // Returns the fragment from setArguments, so the options bundle is in place before
        // onCreate reads the token.
        return mapBoxFragment.setArguments(options);
    }

    public MapboxFragment setArguments(bbMapboxOptions options){
        // Delegates to Fragment.setArguments(Bundle) and returns this for chaining.
        setArguments(options.toBundle());
        return this;
    }

    @Override public void setOnMapLoadedListener(OnMapLoadedListener mapLoadedListener) {
        this.mapLoadedListener = mapLoadedListener;
    }

    /***
     * animateCenter calculates the LatLng bounds to show all points given and centers the camera in them.
     * ie. obtains the minimum zoom level that will keep all points visible and centers the camera in that.
     * @param points Positions to show
     * @param padding padding in pixels around the bounding box calculated.
     */
    @Override public void animateCenter(final List <LatLng> points, final int padding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(toMapboxLatLng(point));
        }
        // Unlike setCenter(List, int), this calls map.animateCamera directly rather than getMap(). Both need
        // the map to be loaded already, or they throw.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        map.animateCamera(cameraUpdate);
    }

    @Override public void animateCenter(LatLng latLng) {
        // Only the target changes; the current zoom is kept.
        getMap().animateCamera(CameraUpdateFactory.newLatLng(toMapboxLatLng(latLng)));
    }

    @Override public void animateCenterZoom(LatLng latLng, int zoomLevel) {
        // The integer zoom is passed as the camera zoom, so fractional levels can't be requested
        // here.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(toMapboxLatLng(latLng), zoomLevel);
        getMap().animateCamera(cameraUpdate);
    }

    @Override public void setCenter(final List <LatLng> points, final int padding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(toMapboxLatLng(point));
        }
        // Although named setCenter, this animates exactly like animateCenter(List, int), fitting
        // all points inside the padding.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        getMap().animateCamera(cameraUpdate);
    }

    /**
     * Calls moveCamera on the map, whereas the animate variants call animateCamera. Keep the two families apart when
     * editing.
     */
    public void setCenter(LatLng latLng) {
        getMap().moveCamera(CameraUpdateFactory.newLatLng(toMapboxLatLng(latLng)));
    }

    public void setCenterZoom(LatLng coordinates, final int zoomLevel) {
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(toMapboxLatLng(coordinates), zoomLevel);
        getMap().moveCamera(cameraUpdate);
    }

    @Override public void setZoom(int zoomLevel) {
        // Changes zoom only, keeping the current centre, without animation.
        getMap().moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
    }

    @Override public void setPadding(int left, int top, int right, int bottom) {
        // Padding shifts the map's usable area, so later camera updates centre within it.
        getMap().setPadding(left, top, right, bottom);
    }

    @Override public int getZoom() {
        return 0;
    }

    @Override public CameraPosition getCameraPosition() {
        // The target comes from the live camera; the zoom is cast to int, so a zoom of 14.8
        // reports 14.
        double latitude = map.getCameraPosition().target.getLatitude();
        double longitude = map.getCameraPosition().target.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);

        return new CameraPosition(latLng, (int) map.getCameraPosition().zoom);
    }

    @Override public LatLng getCenter() {
        return null;
    }

    public void getMapScreenBounds(final VisibleRegionCallback callback) {

    }

    @Override public void setOnCameraMoveListener(final OnCameraMoveListener listener) {
        // Reason 1 maps to gesture, 2 to developer animation and any other value to API animation.
        // Each call adds new map listeners without removing earlier ones, so calling twice
        // delivers every event twice.
        map.addOnCameraMoveStartedListener((MapboxMap.OnCameraMoveStartedListener) reason -> {
            switch (reason){
                case 1:
                    listener.onCameraMoveStarted(CameraMoveReason.REASON_GESTURE);
                    break;
                case 2:
                    listener.onCameraMoveStarted(CameraMoveReason.REASON_DEVELOPER_ANIMATION);
                    break;
                default:
                    listener.onCameraMoveStarted(CameraMoveReason.REASON_API_ANIMATION);
            }
        });
        map.addOnCameraMoveListener((MapboxMap.OnCameraMoveListener) listener::onCameraMove);
        map.addOnCameraIdleListener((MapboxMap.OnCameraIdleListener) listener::onCameraIdle);
        // Only the end of a pan gesture is used, and it sends one more onCameraMove once the
        // finger lifts.
        map.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override public void onMoveBegin(com.mapbox.android.gestures.MoveGestureDetector detector) {
            }

            @Override public void onMove(com.mapbox.android.gestures.MoveGestureDetector detector) {
            }

            @Override public void onMoveEnd(com.mapbox.android.gestures.MoveGestureDetector detector) {
                listener.onCameraMove();
            }
        });
    }

    @Override public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        // Registered straight on the map, so the map must be ready; each call adds another
        // listener.
        map.addOnMapLongClickListener((MapboxMap.OnMapLongClickListener) latLng -> listener.onMapLongClick(new LatLng(latLng.getLatitude(), latLng.getLongitude())));
    }

    @Override public void setOnMapGroundClickListener(OnMapGroundClickListener listener) {
        this.groundClickListener = listener;
    }

    @Override public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    @Override public void setOnMarkerDragListener(final OnMarkerDragListener listener) {

    }

    @SuppressLint("MissingPermission")
    @Override public LatLng getMyLocation() {
        // A Locator update wins over the plugin's cached fix; null is returned when neither has a
        // location.
        if (lastLocation != null) {
            return lastLocation;
        }

        if (locationPlugin != null) {
            Location location = locationPlugin.getLastKnownLocation();
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    @Override public LatLng getCoordinatesFromScreenLocation(android.graphics.Point point) {
        // Converts the Android point to PointF and uses the map projection to get the coordinate
        // under that pixel.
        com.mapbox.mapboxsdk.geometry.LatLng latLng = map.getProjection().fromScreenLocation(new PointF(point));
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public void getScreenLocation(LatLng coordinate, final ScreenLocationCallback callback) {

    }

    @Override public void setMyLocationEnabled(boolean enabled) {
        // Without permission this asks for it, and a grant then leads to enableLocationLayer. When
        // locationPlugin does not exist yet, only a request to enable asks for permission.
        if (locationPlugin != null) {
            if (hasLocationPermissions()) {
                locationPlugin.setLocationLayerEnabled(enabled);
            } else {
                askLocationPermissions();
            }
        } else if (enabled && map != null) {
            askLocationPermissions();
        }
    }

    public boolean isMyLocationEnabled() {
        return false;
    }

    @Override public void setMapType(MapType type) {

    }

    public void setMapToolbarEnabled(boolean enabled) {

    }

    @Override public void getSnapshot(SnapshotReadyCallback callback) {
        // The snapshot is requested 1000 ms later on the main thread, and getMap() is read when
        // the runnable runs, not when this method is called.
        mainHandler.postDelayed(() -> getMap().snapshot((MapboxMap.SnapshotReadyCallback) callback::onSnapshotReady), 1000);
    }

    @Override public void setStyle(String style) {
        // Takes a style URL and hands it to the map.
        getMap().setStyleUrl(style);
    }

    /**
     * Gets the LatLngBounds for what is currently visible in the map
     * @return LatLngBounds object
     */
    @Override public LatLngBoundsBuilder getVisibleRegion() {
        LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
        // Only the north-west and south-east corners of the visible bounds are included, so the
        // result is the box those two points span.
        VisibleRegion region = map.getProjection().getVisibleRegion();
        com.mapbox.mapboxsdk.geometry.LatLng northwest = region.latLngBounds.getNorthWest();
        com.mapbox.mapboxsdk.geometry.LatLng southeast = region.latLngBounds.getSouthEast();

        builder.include(new LatLng(northwest.getLatitude(), northwest.getLongitude()));
        builder.include(new LatLng(southeast.getLatitude(), southeast.getLongitude()));

        return builder.build();
    }

    // Markers ------------------------------------------------------------------------------------

    /**
     * Adds a marker to the map
     * @param marker marker object to add to the map
     */
    @Override public void addMarker(Marker<?> marker) {
        // Picks one of the four sources by pane and rotation alignment; the overload's layer
        // parameter is a source id.
        addMarker(marker, getSourceId(marker));
    }

    /**
     * Removes a marker from the map, as long as the marker belongs to this map
     * @param marker marker object to remove from the map
     */
    @Override public void removeMarker(Marker<?> marker) {
        // The marker must have gone through addMarker, which stores its Feature as the tag; the
        // lookups below cast that tag to read the id.
        final String sourceId = getSourceId(marker);

        GeoJsonSource geoJsonSource = (GeoJsonSource) getMap().getSource(sourceId);
        if (geoJsonSource == null) {
            return;
        }

        List<Feature> features = featuresBySource.get(sourceId);

        if (features == null) {
            return;
        }

        boolean wasRemoved = false;
        // The loop breaks right after removing, so the list is never changed while the iteration
        // continues.
        for (Feature feature : features){
            if (feature.id().equals(((Feature) marker.getTag()).id())) {
                wasRemoved = features.remove(feature);
                break;
            }
        }

        if (!wasRemoved) {
            return;
        }

        featuresBySource.put(sourceId, features);
        // The whole remaining list is pushed again, because a GeoJSON source is replaced, not
        // edited per feature.
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(features));

        // The marker entry is dropped only when its feature was found, so an unmatched marker
        // leaves both maps unchanged.
        markers.remove(((Feature) marker.getTag()).id());
    }

    /**
     * Removes all markers from the map
     */
    @Override public void clearMarkers() {
        clearSources();
        // Sources are emptied rather than removed, so the later addMarker calls reuse them.
        // getMap().clear() then clears the remaining annotations on the map.
        getMap().clear();
    }

    public void addMarker(Marker<?> marker, String layer) {
        // Each icon id is registered once; a later marker with the same id but a different bitmap
        // shows the first image.
        final String iconId = marker.getDelegate().getIconId();
        if (getMap().getImage(iconId) == null){
            getMap().addImage(iconId, marker.getDelegate().getIcon());
        }

        // The first marker creates all four sources and layers at once; if the id still has no
        // source after that, the marker is silently dropped.
        GeoJsonSource geoJsonSource = (GeoJsonSource) getMap().getSource(layer);
        if (geoJsonSource == null) {
            addSourcesAndLayers();
            geoJsonSource = (GeoJsonSource) getMap().getSource(layer);
        }

        if (geoJsonSource == null) {
            return;
        }

        List<Feature> features = featuresBySource.get(layer);

        if (features == null) {
            features = new ArrayList<>();
        }

        // A marker whose id is already present adds a second feature with that id, its markers
        // entry is overwritten, and removeMarker later removes only the first match.
        Feature feature = toFeature(marker);
        features.add(feature);

        featuresBySource.put(layer, features);
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(features));

        // Stores the feature on the marker. removeMarker and moveMarker read its id back through
        // marker.getTag().
        marker.setTag(feature);

        // Same key the click handler uses to map a rendered feature back to this marker.
        markers.put(feature.id(), marker);
    }

    /**
     * Only the geometry changes; icon, anchor and rotation are copied from the old feature, so
     * changes on the marker's delegate since it was added are not shown.
     */
    public void moveMarker(Marker<?> marker, LatLng newPosition) {
        final String sourceId = getSourceId(marker);

        GeoJsonSource geoJsonSource = (GeoJsonSource) getMap().getSource(sourceId);
        if (geoJsonSource == null) {
            return;
        }

        List<Feature> features = featuresBySource.get(sourceId);

        if (features == null) {
            return;
        }

        Feature markerFeature = null;
        for (Feature feature : features){
            if (feature.id().equals(((Feature) marker.getTag()).id())) {
                features.remove(feature);
                markerFeature = feature;
                break;
            }
        }

        if (markerFeature == null) {
            return;
        }

        // GeoJSON points take longitude first, then latitude.
        Point point = Point.fromLngLat(newPosition.longitude, newPosition.latitude);
        JsonObject properties = markerFeature.properties();
        if (properties == null) {
            properties = new JsonObject();
        }

        // The replacement keeps the old id and goes to the end of the list, so the marker's
        // position among its source's features changes after each move.
        features.add(Feature.fromGeometry(point, properties, markerFeature.id()));

        featuresBySource.put(sourceId, features);
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(features));

        // Keeps the marker object's position equal to the feature's new geometry.
        marker.setPosition(newPosition);

        markers.put(((Feature) marker.getTag()).id(), marker);
    }

    @Override
    public <T> int addPolygon(com.ralvadex.dm.lib.commons.map.Polygon<T> polygonOptions) {
        com.mapbox.mapboxsdk.annotations.Polygon polygon = getMap().addPolygon(new com.mapbox.mapboxsdk.annotations.PolygonOptions()
                .addAll(toMapboxLatLngs(polygonOptions.getPoints()))
                .strokeColor(polygonOptions.getStrokeColor())
                .fillColor(polygonOptions.getFillColor()));

        // The returned id is the z-index unless it is -1, in which case it is the annotation's
        // hashCode; a second polygon with the same z-index replaces the first entry, leaving the
        // first drawn but no longer reachable by id.
        int key = polygonOptions.getZIndex() == -1 ? polygon.hashCode() : polygonOptions.getZIndex();
        polygons.put(key, polygon);

        // A stroke line is only drawn for a non-zero stroke width. The outline uses the stroke
        // width with the stroke colour, and removePolygon removes it together with the polygon.
        if (polygonOptions.getStrokeWidth()!= 0) {
            com.mapbox.mapboxsdk.annotations.Polyline strokeLine = getMap().addPolyline(new com.mapbox.mapboxsdk.annotations.PolylineOptions()
                    .addAll(toMapboxLatLngs(polygonOptions.getPoints()))
                    .width(polygonOptions.getStrokeWidth())
                    .color(polygonOptions.getStrokeColor()));

            // With an explicit z-index the outline shares that number as its polylines key, so a
            // polyline added with the same z-index can replace it in polylines.
            int strokeKey = polygonOptions.getZIndex() == -1 ? strokeLine.hashCode() : polygonOptions.getZIndex();
            polylines.put(strokeKey, strokeLine);
            polygonStrokes.put(key, strokeLine);
        }

        return key;
    }

    @Override
    public <T> int addPolyline(com.ralvadex.dm.lib.commons.map.Polyline<T> polylineOptions) {
        com.mapbox.mapboxsdk.annotations.Polyline polyline = getMap().addPolyline(new com.mapbox.mapboxsdk.annotations.PolylineOptions()
                .addAll(toMapboxLatLngs(polylineOptions.getPoints()))
                .width(polylineOptions.getWidth())
                .color(polylineOptions.getColor()));

        // Same key rule as addPolygon: the z-index, or the hashCode when it is -1.
        int key = polylineOptions.getZIndex() == -1 ? polyline.hashCode() : polylineOptions.getZIndex();
        polylines.put(key, polyline);

        return key;
    }

    public void removePolygon(int polygonId) {
        // Unknown ids do nothing; a found polygon also takes its outline off the map and out of
        // both outline maps.
        Polygon polygon = polygons.get(polygonId);

        if (polygon != null){
            polygon.remove();
            polygons.remove(polygonId);

            Polyline strokeLine = polygonStrokes.get(polygonId);
            if (strokeLine != null) {
                strokeLine.remove();
                polygonStrokes.remove(polygonId);
                // The outline's key in polylines may differ from polygonId when it was keyed by
                // hashCode, so it is found by reference with indexOfValue.
                int index = polylines.indexOfValue(strokeLine);
                if (index >= 0) {
                    polylines.removeAt(index);
                }
            }
        }
    }

    @Override public void removeAllPolygons() {
        // Every polygon annotation is removed from the map before the array is emptied.
        for(int i=0 ; i<polygons.size(); i++) {
            polygons.valueAt(i).remove();
        }
        polygons.clear();
    }

    public void removePolyline(int polylineId) {
        // Ids here include outline keys, so an outline can be removed on its own through this
        // method.
        Polyline polyline = polylines.get(polylineId);

        if (polyline != null){
            polyline.remove();
            polylines.remove(polylineId);
        }
    }

    @Override public void removeAllPolylines() {
        // Outlines live in polylines too, so this also removes every polygon outline from the map.
        for(int i=0 ; i<polylines.size(); i++) {
            polylines.valueAt(i).remove();
        }
        polylines.clear();
    }

    public void drawCircle(LatLng position, int radius) {

    }

    public void drawCircle(LatLng position, int radius, int strokeColor) {

    }

    public void drawCircle(LatLng position, int radius, int strokeColor, int strokeWidth) {

    }

    public void drawCircle(LatLng position, int radius, int strokeColor, int strokeWidth, int fillColor) {

    }

    public void clearGeoJsonLayer() {

    }

    // Permissions --------------------------------------------------------------------------------

    @SuppressLint("CheckResult") public void askLocationPermissions() {
        // Only fine location is requested, and a grant from either request goes to
        // enableLocationLayer, which starts the Locator and enables the layer.
        Permissions.requestPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(result -> {
                        // If permission is not granted, a second request is made through Permissions.requestPermissions.
                        // Any result other than GRANTED or DENIED does nothing.
                        if (result == PermissionResult.GRANTED) {
                            enableLocationLayer();
                        } else if (result == PermissionResult.DENIED) {
                            Permissions.requestPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            enableLocationLayer();
                                        }
                                    });
                        }
                    });
    }

    public boolean hasLocationPermissions() {
        // Only fine location is checked.
        return Permissions.hasPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    public void onLocationPermissionsGranted() {
    }

    @Override public void onLocationUpdated(Locator locator, Location location) {
        // Each update replaces the last; nothing here clears it, so getMyLocation keeps returning
        // the latest value.
        lastLocation = new LatLng(
                location.getLatitude(),
                location.getLongitude());
    }

    @Override public void onCannotDetermineLocation() {

    }

    // Helper Accessors ----------------------------------------------------------------------------

    /**
     * Build the layers on top of the base maps, these are the different layers we have on the maps
     */
    private void addSourcesAndLayers() {
        // Sources are added before the layers that read from them, and the layer ids must match
        // those queried in initMapClickListener.
        getMap().addSource(new GeoJsonSource("source_main_viewport"));
        getMap().addSource(new GeoJsonSource("source_main_map"));
        getMap().addSource(new GeoJsonSource("source_secondary_viewport"));
        getMap().addSource(new GeoJsonSource("source_secondary_map"));

        getMap().addLayer(new SymbolLayer("layer_main_viewport", "source_main_viewport")
                .withProperties(createSymbolLayerProperties(false)));
        getMap().addLayer(new SymbolLayer("layer_main_map", "source_main_map")
                .withProperties(createSymbolLayerProperties(true)));
        getMap().addLayer(new SymbolLayer("layer_secondary_viewport", "source_secondary_viewport")
                .withProperties(createSymbolLayerProperties(false)));
        getMap().addLayer(new SymbolLayer("layer_secondary_map", "source_secondary_map")
                .withProperties(createSymbolLayerProperties(true)));

    }

    /**
     *  Setup the properties of the symbol layers
     * @param isFlat boolean if the properties should be for flat or map sources
     * @return array of layer properties, it's the style definition of the marker
     */
    private PropertyValue<?>[] createSymbolLayerProperties(boolean isFlat) {
        // The icon name is taken from the properties_icon field, and anchor and rotation are read
        // from properties_anchor and properties_rotation; these keys must match toFeature. isFlat
        // true gives "map" alignment, so the icon turns with the map; false gives "auto".
        return new PropertyValue[]{
                PropertyFactory.iconImage("{properties_icon}"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconAnchor(com.mapbox.mapboxsdk.style.expressions.Expression.get("properties_anchor")),
                PropertyFactory.iconRotate(com.mapbox.mapboxsdk.style.expressions.Expression.get("properties_rotation")),
                PropertyFactory.iconRotationAlignment(isFlat ? "map" : "auto")
        };
    }

    String getSourceId(Marker marker) {
        // Any alignment other than MAP goes to a viewport source and any pane other than SECONDARY
        // to a main source; for example, MAP with SECONDARY gives source_secondary_map and a null
        // alignment with a null pane gives source_main_viewport.
        final RotationAlignment orientation = marker.getDelegate().getRotationAlignment();
        final MapPane layer = marker.getDelegate().getLayer();

        if (orientation == RotationAlignment.MAP) {
            if (layer == MapPane.SECONDARY) {
                return "source_secondary_map";
            } else {
                return "source_main_map";
            }
        } else {
            if (layer == MapPane.SECONDARY) {
                return "source_secondary_viewport";
            } else {
                return "source_main_viewport";
            }
        }
    }

    /**
     * Convert a Marker to geojson source Feature
     * @param marker our marker object to be converted
     * @return Feature geojson object
     */
    private Feature toFeature(Marker<?> marker) {
        // Icon, anchor and rotation are copied into the feature once, here; later changes to the
        // delegate are not read again.
        LatLng markerPosition = marker.getPosition();
        Point point = Point.fromLngLat(markerPosition.longitude, markerPosition.latitude);

        JsonObject properties = new JsonObject();
        properties.addProperty("properties_icon", marker.getDelegate().getIconId());
        properties.addProperty("properties_anchor", marker.getDelegate().getAnchor().getAnchor());
        properties.addProperty("properties_rotation", marker.getDelegate().getRotation());

        // The id comes from marker.getId(). It must be unique across all four sources, because markers
        // is a single map shared by all of them.
        return Feature.fromGeometry(point, properties, String.valueOf(marker.getId()));
    }

    private com.mapbox.mapboxsdk.geometry.LatLng toMapboxLatLng(LatLng latLng) {
        return new com.mapbox.mapboxsdk.geometry.LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    private List<com.mapbox.mapboxsdk.geometry.LatLng> toMapboxLatLngs(List <LatLng> latLngs) {
        // Keeps the input order, which the annotation builders use as the vertex order.
        List<com.mapbox.mapboxsdk.geometry.LatLng> mapboxLatLngs = new ArrayList<>();

        for (LatLng latLng : latLngs){
            mapboxLatLngs.add(toMapboxLatLng(latLng));
        }

        return mapboxLatLngs;
    }

    /**
     * Clears the contents of the GeoJson sources and resets the internal management of markers
     */
    private void clearSources() {
        // Both maps are emptied first, so no marker stays reachable from a click even if some
        // sources are missing.
        featuresBySource.clear();
        markers.clear();

        // Each of the four sources is emptied only if it exists; polygons and polylines are not
        // touched here.
        GeoJsonSource source = (GeoJsonSource) getMap().getSource("source_main_map");

        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }

        source = (GeoJsonSource) getMap().getSource("source_main_viewport");
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }

        source = (GeoJsonSource) getMap().getSource("source_secondary_map");
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }

        source = (GeoJsonSource) getMap().getSource("source_secondary_viewport");
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }
    }

    public MapboxMap getMap() {
        // Null until the map-ready callback has run.
        return map;
    }
}
