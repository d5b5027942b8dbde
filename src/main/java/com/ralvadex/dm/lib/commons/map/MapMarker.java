/*
 * Holds the state of one map marker: its position, bitmap icon and Anchor, each with plain getters
 * and setters and null until set.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.commons.model.LatLng;

public class MapMarker<T> {
    private Bitmap icon;
    private LatLng position;
    private Anchor anchor;

    public void setTitle(String title) {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }
}
