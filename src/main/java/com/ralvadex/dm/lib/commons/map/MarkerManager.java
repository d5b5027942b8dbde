/*
 * Groups markers into MarkerCollections and keeps one reverse map from each marker to the
 * collection that owns it. All collections made by one manager share that map, its map view and
 * its factory, because MarkerCollection is an inner class. A collection's addMarker builds the
 * marker on a fresh delegate, puts it on the map view and records it both in its own set and in
 * the shared map. Removal undoes all three steps. A marker click is looked up in the shared map
 * and passed to the owning collection's listener, so each collection handles only the clicks on
 * its own markers.
 */
package com.ralvadex.dm.lib.commons.map;

import com.ralvadex.dm.lib.commons.map.listener.OnCameraIdleListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerClickListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerDragListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerRemovedListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarkerManager implements OnCameraIdleListener, OnMarkerClickListener, OnMarkerDragListener, OnMarkerRemovedListener {

  private MapFactory factory;
  /**
   * Marker shows no equals or hashCode override, so keys match by identity; only the exact Marker
   * instance returned by addMarker finds its collection.
   */
  private final Map<Marker, MarkerCollection> markerCollections;
  private final BaseMapView mapView;

  public MarkerManager(BaseMapView mapView, MapFactory factory) {
    this.markerCollections = new HashMap<Marker, MarkerCollection>();
    this.mapView = mapView;
    this.factory = factory;
  }

  /**
   * Returns a new collection of markers.
   */
  public MarkerCollection createCollection() {
    return new MarkerCollection();
  }

  /**
   * Returns false when the marker belongs to no collection of this manager, for example after it
   * was already removed.
   */
  public boolean removeMarker(Marker marker) {
    MarkerCollection markerCollection = markerCollections.get(marker);
    return markerCollection != null && markerCollection.removeMarker(marker);
  }

  // Forwards the click to the listener of the collection that owns the marker.
  @Override
  public void onMarkerClick(Marker<?> marker) 
  {
    MarkerCollection collection = markerCollections.get(marker);
    if (collection != null && collection.listener != null)
    {
      collection.listener.onMarkerClick(marker);
    }
  }

  public class MarkerCollection {

    private final Set<Marker> markers;
    private OnMarkerClickListener listener;

    public MarkerCollection() {
      markers = new HashSet<>();
    }

    public Marker addMarker(MapMarker marker)
    {
      // Each marker gets its own delegate from factory.getMarkerDelegate(). The anchor is set only
      // when the source gives one, so otherwise the delegate keeps its own default.
      Marker.MarkerBuilder builder = new Marker.MarkerBuilder(factory.getMarkerDelegate());
      builder.setPosition(marker.getPosition());
      builder.setIcon(marker.getIcon());
      if(marker.getAnchor() != null)
        builder.setAnchor(marker.getAnchor());

      Marker result = builder.build();
      mapView.addMarker(result);
      markers.add(result);
      markerCollections.put(result, this);
      return result;
    }

    public boolean removeMarker(Marker marker)
    {
      // The marker is removed from this collection's set first, so a marker owned by another
      // collection leaves the shared map and the map view unchanged.
      if (markers.remove(marker)) 
      {
        markerCollections.remove(marker);
        mapView.removeMarker(marker);
        return true;
      }
      return false;
    }

    /**
     * The loop only reads the set, and the set is cleared after the loop; removing entries from
     * the set while iterating it would throw ConcurrentModificationException.
     */
    public void clear() {
      for (Marker marker : markers)
      {
        mapView.removeMarker(marker);
        markerCollections.remove(marker);
      }
      markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
      this.listener = listener;
    }

    public void setCameraIdleListener(OnCameraIdleListener listener) 
    {
      
    }
  }
}
