/*
 * A filled shape description: a vertex list, fill color, stroke color and width, and a z-index. It
 * is made with PolygonBuilder, whose defaults are a white fill, a blue stroke of width 1 and
 * z-index 0. build passes the builder's own point list without copying it, so more addPoints calls
 * on the same builder later also change the built polygon's points.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Color;

import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polygon<T> 
{
  private int zIndex;
  private final int fillColor;
  private int strokeColor;
  private float strokeWidth;
  /**
   * Same list instance the builder held and that getPoints returns, so changes through either one
   * are seen by the other.
   */
  private List<LatLng> points;

  private Polygon(List<LatLng> points, T obt, int fillColor, float strokeWidth, int strokeColor, int zIndex)
  {
    this.points = points;
    this.fillColor = fillColor;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.zIndex = zIndex;
  }

  public int getZIndex() { return zIndex; }

  public int getFillColor() { return fillColor; }

  public List<LatLng> getPoints() { return points; }

  public int getStrokeColor() { return strokeColor; }

  public float getStrokeWidth() { return strokeWidth; }

  public static class PolygonBuilder<T>
  {
    /**
     * Defaults to 0 when setZIndex is never called.
     */
    private int zIndex;
    private int fillColor = Color.WHITE;
    private List<LatLng> points = new ArrayList<LatLng>();
    private float strokeWidth = 1;
    private int strokeColor = Color.BLUE;
    private T object;

    public PolygonBuilder<T> setFillColor(int color)
    {
      this.fillColor = color;
      return this;
    }

    public PolygonBuilder<T> setStrokeWidth(float width)
    {
      this.strokeWidth = width;
      return this;
    }

    public PolygonBuilder<T> setStrokeColor(int color)
    {
      this.strokeColor = color;
      return this;
    }

    public PolygonBuilder<T> setZIndex(int zIndex)
    {
      this.zIndex = zIndex;
      return this;
    }

    /**
     * Appends rather than replaces, so repeated calls keep their order: adding [A, B] and then [C]
     * gives [A, B, C]. A null list throws NullPointerException from addAll.
     */
    public PolygonBuilder<T> addPoints(List<LatLng> pointList)
    {
      this.points.addAll(pointList);
      return this;
    }

    public Polygon<T> build()
    {
      return new Polygon<T>(points, object, fillColor, strokeWidth, strokeColor, zIndex);
    }
  }
}
