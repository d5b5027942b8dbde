// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Something added on top of the map (polygon, polyline) that can be removed again.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Annotation implements Comparable<Annotation> {

    private long id = -1;
    private MapboxMap mapboxMap;

    protected Annotation() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    protected MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** Takes the annotation off the map it was added to (nothing when it is on none). */
    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeAnnotation(this);
        }
    }

    @Override
    public int compareTo(Annotation annotation) {
        return Long.compare(annotation.getId(), id);
    }
}
