package com.ralvadex.dm.lib.commons.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.map.listener.OnCameraMoveListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapGroundClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapInitializedListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLoadedListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLongClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerDragListener;
import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.List;

/**
 * A map view that hosts a map interface fragment and forwards its events.
 */
public class BaseMapView extends FrameLayout
        implements
        OnMapClickListener,
        OnMapLongClickListener,
        OnMarkerDragListener,
        OnMarkerClickListener,
        OnMapLoadedListener,
        OnCameraMoveListener,
        OnMapGroundClickListener {

    protected MapApi mapInterface;
    private OnMapClickListener mapClickListener;
    private OnMapGroundClickListener groundClickListener;
    private OnMapInitializedListener mapInitializedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMapLongClickListener longClickListener;
    private OnMarkerClickListener markerClickListener;

    public BaseMapView(Context context) {
        super(context);
        inflateLayout();
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    /**
     * Attach a map fragment.
     *
     * @param fm            The supportFragmentManager needed to insert the map.
     * @param mapInterface  A map interface object.
     */
    public void attachMap(
            final FragmentManager fm,
            final MapApi mapInterface) {
        // Both arguments are required; passing null throws, so a caller cannot skip attaching by
        // mistake.
        if (mapInterface != null && fm != null) {
            this.mapInterface = mapInterface;
            // Must be registered before the fragment is added so that the load callback is not
            // missed.
            this.mapInterface.setOnMapLoadedListener(this);
            FragmentTransaction transaction = fm.beginTransaction();
            // The fragment goes into this view's own id, so the view needs an id before attaching.
            transaction.replace(getId(), (Fragment) this.mapInterface);
            transaction.commit();
            // Runs the transaction at once so the fragment is in place when this returns.
            fm.executePendingTransactions();
        } else {
            throw new IllegalArgumentException("Either mapInterface or fragmentManager is null");
        }
    }

    /**
     * Attach the map fragment already present in the layout, or else one built from the given options.
     *
     * @param fm               The supportFragmentManager needed to insert the map.
     * @param mapStyleOptions  The options used to build a new map.
     */
    public void attachMapWithOptions(
            final FragmentManager fm,
            final MapFactory mapStyleOptions) {
        // If the layout already holds a map fragment, for example one restored after recreation,
        // it is reused rather than a second one being built.
        MapApi googleMapFragment = (MapApi) fm.findFragmentById(ViewIds.map_frame);
        if (googleMapFragment != null) {
            attachMap(fm, googleMapFragment);
        } else {
            attachMap(fm, mapStyleOptions.getMapBuilder().build());
        }
    }

    /**
     * Add a marker to the map.
     *
     * @param mapMarker  The marker
     * @return If we fall through, return false
     */
    public boolean addMarker(Marker<?> mapMarker) {
        if (isInitialized()) {
            mapInterface.addMarker(mapMarker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Animate the center of the map to the given position.
     *
     * @param position  The position
     * @return If we fall through, return false
     */
    public boolean animateCenter(final LatLng position) {
        if (!isInitialized()) {
            return false;
        } else {
            mapInterface.animateCenter(position);
            return true;
        }
    }

    /**
     * Animate the center of the map using a list of positions.
     *
     * @param positionStack      The locations the map should move through.
     * @param locationStackIndex The index passed on to the map interface
     * @return If we fall through, return false
     */
    public boolean animateCenterList(List<LatLng> positionStack, int locationStackIndex) {
        if (!isInitialized()) {
            return false;
        } else {
            mapInterface.animateCenter(positionStack, locationStackIndex);
            return true;
        }
    }

    /**
     * Animate the center of the map using a new position and zoom.
     *
     * @param position  The new position
     * @param zoom      The new zoom
     * @return If we fall through, return false
     */
    public boolean animateCenterZoom(LatLng position, int zoom) {
        if (!isInitialized()) {
            return false;
        } else {
            mapInterface.animateCenterZoom(position, zoom);
            return true;
        }
    }

    /**
     * Get the current camera position for this object.
     *
     * @return The camera position
     */
    public CameraPosition getCameraPosition() {
        if (isInitialized()) {
            return mapInterface.getCameraPosition();
        } else {
            // Null, not a default position, means the map is not ready yet.
            return null;
        }
    }

    /**
     * Get the center of the map.
     *
     * @return The map's center coordinates
     */
    public LatLng getCenter() {
        if (isInitialized()) {
            return mapInterface.getCenter();
        } else {
            return null;
        }
    }

    /**
     * Get the internal map interface.
     */
    public final MapApi getMapInterface() {
        return mapInterface;
    }

    /**
     * Get the current "my location" coordinates.
     *
     * @return  The current "my location" coordinates.
     */
    public LatLng getMyLocation() {
        return mapInterface.getMyLocation();
    }

    /**
     * Get a coordinate for a point on the screen.
     *
     * @return The coordinates
     */
    public LatLng getLatLngFromScreenPoint(Point screenPoint) {
        return mapInterface.getCoordinatesFromScreenLocation(screenPoint);
    }

    /**
     * Get the visible region of the map.
     *
     * @return The visible region
     */
    public LatLngBoundsBuilder getVisibleRegion() {
        return mapInterface.getVisibleRegion();
    }

    /**
     * Get the current map zoom.
     *
     * @return If the map is not initialized, then return -1, otherwise, the zoom.
     */
    public int getZoom() {
        if (isInitialized()) {
            return mapInterface.getZoom();
        } else {
            // -1 marks a map that is not initialized and is never a real zoom.
            return -1;
        }
    }

    /**
     * Have we been initialized?
     *
     * @return True if we are initialized, false otherwise.
     */
    public boolean isInitialized() {
        return mapInterface != null && mapInterface.isInitialized();
    }

    /**
     * Remove all polygons from the diagram.
     *
     * @return false on failure, true on success.
     */
    public boolean removeAllPolygons() {
        if (isInitialized()) {
            mapInterface.removeAllPolygons();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Remove all polylines from the diagram.
     *
     * @return false on failure, true on success.
     */
    public boolean removeAllPolylines() {
        if (isInitialized()) {
            mapInterface.removeAllPolylines();
            return true;
        }
        return false;
    }

    /**
     * Remove a map marker from the diagram.
     *
     * @param mapMarker  The marker to be removed
     * @return           false on failure, true on success.
     */
    public boolean removeMarker(Marker<?> mapMarker) {
        if (isInitialized()) {
            mapInterface.removeMarker(mapMarker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set the center of the map on the given coordinates.
     *
     * @param position  The new position
     * @param zoom      the new zoom
     * @return          If for whatever reason we couldn't move the center, return false, else true
     */
    public boolean setCenterList(List<LatLng> position, int zoom) {
        if (!isInitialized()) {
            return false;
        } else {
            mapInterface.setCenter(position, zoom);
            return true;
        }
    }

    /**
     * Set the zoom of the map
     *
     * @param zoom  The new zoom
     * @return      If we couldn't move the zoom, return false, else true
     */
    public boolean setZoom(int zoom) {
        if (!isInitialized()) {
            return false;
        } else {
            mapInterface.setZoom(zoom);
            return true;
        }
    }

    /**
     * Set the style of the map.
     *
     * @param style  The style
     */
    public void setMapStyle(String style) {
        if (isInitialized()) {
            mapInterface.setStyle(style);
        }
    }

    /**
     * Set the map type from a map type enum.
     *
     * @param mapType  The map type
     */
    public void setMapType(MapType mapType) {
        // Not guarded; throws a NullPointerException if called before attachMap.
        mapInterface.setMapType(mapType);
    }

    /**
     * Enable / disable the 'my location' control.
     *
     * @param myLocationEnabled = enable / disable "my location"
     */
    public void setMyLocationEnabled(boolean myLocationEnabled) {
        mapInterface.setMyLocationEnabled(myLocationEnabled);
    }

    /**
     * Set a listener to listen for camera moves.
     */
    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /**
     * Set a listener to listen for map clicks.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Set a listener to listen for ground clicks.
     */
    public void setOnMapGroundClickListener(OnMapGroundClickListener listener) {
        groundClickListener = listener;
    }

    /**
     * Set a listener to listen for the map having been initialized.
     */
    public void setOnMapInitializedListener(OnMapInitializedListener listener) {
        this.mapInitializedListener = listener;
    }

    /**
     * Set a listener to listen for a long click on the map.
     */
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Set a listener to listen for marker clicks.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Set a listener to listen for marker drags. The listener is ignored.
     * @param listener  The listener
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {

    }

    /**
     * Set the map padding
     */
    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        if (isInitialized()) {
            mapInterface.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public void onMapGroundClick(LatLng latLng) {
        if (groundClickListener != null) {
            groundClickListener.onMapGroundClick(latLng);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    @Override
    public void onCameraMove() {
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    @Override
    public void onCameraIdle() {
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraIdle();
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        if (longClickListener != null) {
            longClickListener.onMapLongClick(latLng);
        }
    }

    @Override
    public void onCameraMoveStarted(CameraMoveReason reason) {
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMoveStarted(reason);
        }
    }

    /**
     * Called by the mapInterface once the map has loaded; registers this view
     * for the map's events and notifies the initialized listener.
     */
    @Override
    public void onMapLoaded() {
        // Event listeners are attached only once loading is done, so events from the map go
        // nowhere before this point.
        if (isInitialized()) {
            mapInterface.setOnCameraMoveListener(this);
            mapInterface.setOnMapClickListener(this);
            mapInterface.setOnMapGroundClickListener(this);
            mapInterface.setOnMapLongClickListener(this);
            mapInterface.setOnMarkerClickListener(this);
            mapInterface.setOnMarkerDragListener(this);
            if (mapInitializedListener != null) {
                mapInitializedListener.onMapInitialized();
            }
        }
    }

    @Override
    public void onMarkerClick(Marker<?> marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    /**
     * Add a polygon to the map.
     *
     * @param mapPolygon  The polygon to be added
     * @param <T>         The type of polygon
     * @return            The map interface's result, or -1 if the map is not initialized
     */
    public <T> int addPolygon(Polygon<T> mapPolygon) {
        if (isInitialized()) {
            return mapInterface.addPolygon(mapPolygon);
        } else {
            // -1 means not initialized; any other value is whatever the map interface returned.
            return -1;
        }
    }

    /**
     * Remove all markers.
     */
    public void clearMarkers() {
        if (isInitialized()) {
            mapInterface.clearMarkers();
        }
    }

    /**
     * Add a polyline to the map
     *
     * @param mapPolyline  The polyline to be added
     * @param <T>          The type of polyline
     * @return             True on success, false on failure
     */
    public <T> boolean addPolyline(Polyline<T> mapPolyline) {
        if (isInitialized()) {
            mapInterface.addPolyline(mapPolyline);
            return true;
        } else {
            return false;
        }
    }

    private void inflateLayout() {
        // In the layout editor a demo layout is inflated instead of the real map layout.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(LayoutIds.map_view_demo, this);
        } else {
            LayoutInflater.from(getContext()).inflate(LayoutIds.map_view, this);
        }
    }
}
