/*
 * A line path description: points, color, width and z-index. It is made with PolylineBuilder,
 * whose defaults are white and width 1. As with Polygon, build hands over the builder's list
 * itself, so later addPoints calls on that builder also extend the polyline already built.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Color;

import com.ralvadex.dm.lib.commons.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline<T> 
{
  private int color;
  private float width;
  private int zIndex;
  private List<LatLng> points;

  private Polyline(List<LatLng> points, T obt, int color, float width, int zIndex)
  {
    this.points = points;
    this.color = color;
    this.width = width;
    this.zIndex = zIndex;
  }

  public int getColor() { return color; }

  public List<LatLng> getPoints() { return points; }

  public int getZIndex() { return zIndex; }

  public float getWidth() { return width; }
  
  public static class PolylineBuilder<T>
  {
    private T object;
    private int color = Color.WHITE;
    private float width = 1;
    private List<LatLng> points = new ArrayList<LatLng>();
    private int zIndex = Color.BLUE;

    public PolylineBuilder<T> setColor(int color)
    {
      this.color = color;
      return this;
    }

    public PolylineBuilder<T> setWidth(float width)
    {
      this.width = width;
      return this;
    }

    /**
     * Points accumulate across calls in the order they are added; nothing removes them.
     */
    public PolylineBuilder<T> addPoints(List<LatLng> pointList)
    {
      this.points.addAll(pointList);
      return this;
    }

    public Polyline<T> build()
    {
      return new Polyline<T>(points, object, color, width, zIndex);
    }
  }
}
