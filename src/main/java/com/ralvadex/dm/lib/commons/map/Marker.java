/*
 * A map marker handle that keeps only an id and a free-form tag itself. Its position, icon and
 * other drawing state live in a MarkerDelegate supplied by the map engine. Markers can only be
 * made through MarkerBuilder, because the constructor is private. Each builder setter writes
 * straight into the delegate as soon as it is called, and build hands that same delegate to the
 * new marker. The marker's visible state is therefore already in place before build runs.
 */
package com.ralvadex.dm.lib.commons.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ralvadex.dm.lib.commons.model.LatLng;

import app.image.ResourceImageLoader;

import java.lang.ref.WeakReference;

public class Marker<T>
{
  /**
   * Caller-owned data; it is never passed to the delegate, so the map engine never sees it.
   */
  private Object tag;
  private final long id;
  private final MarkerDelegate delegate;

  public long getId()
  {
    return id;
  }

  public LatLng getPosition()
  {
    return delegate.getPosition();
  }

  public Object getTag()
  {
    return tag;
  }

  public MarkerDelegate getDelegate()
  {
    return delegate;
  }

  private Marker(T object, long id, MarkerDelegate delegate)
  {
    WeakReference<T> obtRef = new WeakReference<T>(object);
    this.id = id;
    this.delegate = delegate;
  }

  public void setPosition(LatLng value)
  {
    delegate.setPosition(value);
  }

  public void setIcon(Bitmap bitmap)
  {
    delegate.setIcon(bitmap);
  }

  public void setTag(Object tag)
  {
    this.tag = tag;
  }

  public static class MarkerBuilder<T>
  {
    /**
     * This delegate is changed by every setter and is then handed unchanged to the built Marker,
     * so calling build twice on one builder gives two markers that share one delegate.
     */
    private final MarkerDelegate delegate;
    private T object;
    private long id;

    public MarkerBuilder(MarkerDelegate markerDelegate)
    {
      this.delegate = markerDelegate;
    }

    public MarkerBuilder<T> setId(long id)
    {
      this.id = id;
      return this;
    }

    public MarkerBuilder<T> setIconBitmap(Bitmap bitmap)
    {
      delegate.setIcon(bitmap);
      return this;
    }

    public MarkerBuilder<T> setPosition(LatLng value)
    {
      delegate.setPosition(value);
      return this;
    }

    public MarkerBuilder<T> setAnchor(Anchor anchor)
    {
      delegate.setAnchor(anchor);
      return this;
    }

    /**
     * The Drawable is converted once with ResourceImageLoader.toBitmap, then takes the same path
     * as a Bitmap icon: setIcon(Bitmap), then setIconBitmap, then delegate.setIcon.
     */
    public MarkerBuilder<T> setIcon(Drawable icon)
    {
      Bitmap bitmap = ResourceImageLoader.toBitmap(icon);
      return setIcon(bitmap);
    }

    public MarkerBuilder<T> setIcon(Bitmap bitmap)
    {
      setIconBitmap(bitmap);
      return this;
    }

    public MarkerBuilder<T> setRotation(float degree)
    {
      // Java's % keeps the sign of the dividend, so 370 becomes 10, -370 becomes -10 and 720.5
      // becomes 0.5; negative angles are not shifted into 0 to 360.
      delegate.setRotation(degree % 360);
      return this;
    }

    public MarkerBuilder<T> setRotationAlignment(RotationAlignment rotationAlignment)
    {
      delegate.setRotationAlignment(rotationAlignment);
      return this;
    }

    public MarkerBuilder<T> setLayer(MapPane layer)
    {
      delegate.setLayer(layer);
      return this;
    }

    public Marker<T> build()
    {
      // An id of 0 means that no id was set, so an explicit setId(0) is also replaced by the
      // current System.nanoTime() value.
      if (id == 0)
        id = System.nanoTime();

      return new Marker<T>(object, id, delegate);
    }
  }
}
