/*
 * Names the nine anchor points of a marker, each with a string key and x and y fractions from 0 to
 * 1, where 0.5 is the middle; BOTTOM_RIGHT, for instance, is (1.0, 1.0).
 */
package com.ralvadex.dm.lib.commons.map;

/**
 * Represent all anchor points for map markers.
 */
public enum Anchor {
  CENTER("center", 0.5f, 0.5f),
  LEFT("left", 0.0f, 0.5f),
  RIGHT("right", 1.0f, 0.5f),
  TOP("top", 0.5f, 0.0f),
  BOTTOM("bottom", 0.5f, 1.0f),
  TOP_LEFT("top-left", 0.0f, 0.0f),
  TOP_RIGHT("top-right", 1.0f, 0.0f),
  BOTTOM_LEFT("bottom-left", 0.0f, 1.0f),
  BOTTOM_RIGHT("bottom-right", 1.0f, 1.0f);

  private final String anchor;
  private final float offsetX;
  private final float offsetY;

  Anchor(String anchor, float offsetX, float offsetY) {
    this.anchor = anchor;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public String getAnchor() {
    return anchor;
  }

  public float getOffsetX() {
    return offsetX;
  }

  public float getOffsetY() {
    return offsetY;
  }
}
