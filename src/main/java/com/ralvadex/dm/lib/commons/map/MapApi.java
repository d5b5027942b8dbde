/*
 * Engine-neutral contract for one map view, expressed only in the library's own types such as
 * LatLng, Marker, Polyline, Polygon and CameraPosition. It covers camera control (centering with
 * or without animation, zoom, padding, current camera position and visible region), map style,
 * type and the device location layer, and turning a screen pixel into a coordinate. It also covers
 * adding and removing markers and shapes, and registering one listener per kind of map, marker,
 * camera or load event.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Point;

import com.ralvadex.dm.lib.commons.map.listener.OnCameraMoveListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapGroundClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLoadedListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMapLongClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerDragListener;
import com.ralvadex.dm.lib.commons.map.listener.SnapshotReadyCallback;
import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.List;

public interface MapApi
{
  void setStyle(String styleName);

  void animateCenter(LatLng latLng);

  void animateCenter(List<LatLng> latLngList, int zoom);

  void animateCenterZoom(LatLng latLng, int zoom);

  void setCenter(List<LatLng> latLngList, int zoom);

  LatLng getCenter();

  void setZoom(int zoom);

  int getZoom();

  void setMapType(MapType mapType);

  void setMyLocationEnabled(boolean enabled);

  LatLng getMyLocation();

  void setPadding(int left, int top, int right, int bottom);

  LatLng getCoordinatesFromScreenLocation(Point point);

  LatLngBoundsBuilder getVisibleRegion();

  CameraPosition getCameraPosition();

  /**
   * Nothing comes back from this call itself; the image is delivered later through the callback,
   * so any code that needs the snapshot must run inside that callback.
   */
  void getSnapshot(SnapshotReadyCallback callback);

  void addMarker(Marker<?> marker);

  void removeMarker(Marker<?> marker);

  void clearMarkers();

  void setOnMarkerClickListener(OnMarkerClickListener listener);

  void setOnMarkerDragListener(OnMarkerDragListener listener);

  void setOnMapClickListener(OnMapClickListener listener);

  void setOnMapLongClickListener(OnMapLongClickListener listener);

  void setOnMapGroundClickListener(OnMapGroundClickListener listener);

  void setOnMapLoadedListener(OnMapLoadedListener listener);

  void setOnCameraMoveListener(OnCameraMoveListener listener);

  <T> int addPolyline(Polyline<T> polyline);

  <T> int addPolygon(Polygon<T> polygon);

  void removeAllPolylines();

  void removeAllPolygons();

  boolean isInitialized();
}
