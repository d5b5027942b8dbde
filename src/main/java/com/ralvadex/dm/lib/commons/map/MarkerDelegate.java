/*
 * Engine-side state of one marker: position, icon, anchor, layer, rotation and rotation alignment.
 * MarkerBuilder fills it in before the Marker that wraps it exists.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.commons.model.LatLng;

public interface MarkerDelegate
{
  LatLng getPosition();

  void setPosition(LatLng latLng);

  void setIcon(Bitmap bitmap);

  Bitmap getIcon();

  String getIconId();

  Anchor getAnchor();
  void setAnchor(Anchor anchor);

  MapPane getLayer();
  void setLayer(MapPane layer);

  void setRotation(float degree);

  float getRotation();

  void setRotationAlignment(RotationAlignment rotationAlignment);

  RotationAlignment getRotationAlignment();
}
