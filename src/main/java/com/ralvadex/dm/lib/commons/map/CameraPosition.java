/*
 * Holds a map target coordinate with an integer zoom, both set at construction and exposed only
 * through getters.
 */
package com.ralvadex.dm.lib.commons.map;

import com.ralvadex.dm.lib.commons.model.LatLng;

public class CameraPosition {
    private LatLng target;
    private int zoom;

    public CameraPosition(LatLng target, int zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    public int getZoom() {
        return zoom;
    }
}
