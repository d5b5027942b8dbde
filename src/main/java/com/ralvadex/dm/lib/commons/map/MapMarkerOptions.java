package com.ralvadex.dm.lib.commons.map;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.commons.model.LatLng;

/**
 * Options of a marker, independent of the map engine: where it stands, its icon, anchor, pane
 * and rotation.
 */
public interface MapMarkerOptions {

    LatLng getPosition();

    void setPosition(LatLng latLng);

    Anchor getAnchor();

    void setAnchor(Anchor anchor);

    Bitmap getIcon();

    void setIcon(Bitmap icon);

    String getIconId();

    MapPane getLayer();

    void setLayer(MapPane layer);

    float getRotation();

    void setRotation(float rotation);

    RotationAlignment getRotationAlignment();

    void setRotationAlignment(RotationAlignment alignment);
}
