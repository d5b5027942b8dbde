/*
 * Groups many ClusterItems into clusters for the map's current zoom and hands the result to a
 * MapRenderer. Items are stored in an Algorithm that is always wrapped in SynchronizedAlgorithm.
 * Each call to cluster() cancels any earlier ClusterTask and starts a new one on AsyncTask's
 * thread pool. That task reads the items under the items lock and passes the clusters to the
 * renderer back on the main thread. Adding items does not recluster by itself, so the caller must
 * call cluster(), or a zoom change seen by onCameraChange must trigger it. Markers go into two
 * collections of one MarkerManager, which routes marker clicks. The click listeners are also kept
 * here, so they can be applied again when the renderer is swapped.
 */
package com.ralvadex.dm.lib.commons.map.cluster;

import android.content.Context;
import android.os.AsyncTask;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.map.CameraPosition;
import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.map.Marker;
import com.ralvadex.dm.lib.commons.map.MarkerManager;
import com.ralvadex.dm.lib.commons.map.MarkerManager.MarkerCollection;
import com.ralvadex.dm.lib.commons.map.cluster.algo.Algorithm;
import com.ralvadex.dm.lib.commons.map.cluster.algo.DefaultAlgorithm;
import com.ralvadex.dm.lib.commons.map.cluster.algo.SynchronizedAlgorithm;
import com.ralvadex.dm.lib.commons.map.cluster.render.DefaultMapRenderer;
import com.ralvadex.dm.lib.commons.map.cluster.render.MapRenderer;
import com.ralvadex.dm.lib.commons.map.listener.OnCameraIdleListener;
import com.ralvadex.dm.lib.commons.map.listener.OnMarkerClickListener;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("unchecked")
public class ClusterManager<T extends ClusterItem>
  implements OnMarkerClickListener, OnCameraIdleListener
{
  private BaseMapView mapView;
  private MapRenderer<T> renderer;
  private Algorithm<T> algorithm;
  /**
   * The write lock is held while items are added or the algorithm is replaced, and the read lock
   * is held by ClusterTask while it computes, so a background computation never runs during a swap
   * or an add.
   */
  private final ReadWriteLock itemsLock = new ReentrantReadWriteLock();
  /**
   * Its write lock wraps the cancel-and-replace of clusterTask, so two threads calling cluster()
   * at once cannot each start a task while losing the other's reference.
   */
  private final ReadWriteLock calcLock = new ReentrantReadWriteLock();

  private final MarkerManager markerManager;
  private final MarkerCollection markerCollection;
  private final MarkerCollection clusterMarkerCollection;

  /**
   * Last camera position that led to a recluster; null until the first onCameraChange, so that
   * first call always reclusters.
   */
  private CameraPosition cameraPosition;
  /**
   * Starts as a task that is never run, so the first cluster() can call cancel on it without a
   * null check.
   */
  private ClusterTask clusterTask;

  private ClusterClickListener<T> clusterClickListener;
  private ItemClickListener<T> itemClickListener;
  private ClusterRenderer<T> clusterRenderer;
  private ItemRenderer<T> itemInfoListener;

  public ClusterManager(Context context, BaseMapView mapView, MapFactory factory)
  {
    // Builds its own MarkerManager over the same map view and factory.
    this(context, mapView, new MarkerManager(mapView, factory));
  }

  public MarkerManager getMarkerManager()
  {
    return this.markerManager;
  }

  public ClusterManager(Context context, BaseMapView mapView, MarkerManager markerManager) 
  {
    this.mapView = mapView;
    this.markerManager = markerManager;
    // Both collections come from one MarkerManager, so clicks on item markers and on cluster
    // markers are looked up in the same reverse map.
    this.markerCollection = markerManager.createCollection();
    this.clusterMarkerCollection = markerManager.createCollection();

    this.renderer = new DefaultMapRenderer<T>(context, mapView, this);
    this.algorithm = new SynchronizedAlgorithm<T>(new DefaultAlgorithm<T>());
    this.clusterTask = new ClusterTask();
    this.renderer.onAdd();
  }

  /**
   * Sets a custom marker renderer for this ClusterManager.
   */
  public void setRenderer(MapRenderer<T> view)
  {
    // The old renderer's click listeners are detached and both collections are cleared before
    // onRemove, so it gets no more clicks and its markers leave the map. The new renderer then
    // gets the stored listeners and renderers, and cluster() draws the current items with it.
    this.renderer.setOnClusterClickListener(null);
    this.renderer.setOnClusterItemClickListener(null);
    markerCollection.clear();
    clusterMarkerCollection.clear();
    this.renderer.onRemove();
    this.renderer = view;
    this.renderer.onAdd();
    this.renderer.setOnClusterClickListener(clusterClickListener);
    this.renderer.setClusterRenderer(clusterRenderer);
    this.renderer.setOnClusterItemClickListener(itemClickListener);
    this.renderer.setItemRenderer(itemInfoListener);
    cluster();
  }

  public MarkerCollection getMarkerCollection() {
    return markerCollection;
  }

  public MarkerCollection getClusterMarkerCollection() {
    return clusterMarkerCollection;
  }

  /**
   * Sets a custom algorithm for this manager.
   */
  public void setAlgorithm(Algorithm<T> algorithm) {
    itemsLock.writeLock().lock();
    try
    {
      // this.algorithm is the previous SynchronizedAlgorithm wrapper; its items are copied into
      // the new algorithm before that algorithm is wrapped, so switching algorithms keeps every
      // item.
      if (this.algorithm != null) {
        algorithm.addItems(this.algorithm.getItems());
      }
      this.algorithm = new SynchronizedAlgorithm<T>(algorithm);
    }
    finally
    {
      itemsLock.writeLock().unlock();
    }
    // Runs after the write lock is released; the new task takes the read lock, and holding the
    // write lock through this call would only keep that task waiting.
    cluster();
  }

  /**
   * Adds a collection of items to this ClusterManager.
   */
  public void addItems(Collection<T> items) {
    itemsLock.writeLock().lock();
    try 
    {
      // Only stores the items; nothing is redrawn until cluster() runs.
      algorithm.addItems(items);
    } 
    finally 
    {
      itemsLock.writeLock().unlock();
    }
  }

  /**
   * Recomputes the clusters for the current zoom in the background.
   */
  public void cluster() 
  {
    // Returns without queuing anything when the map is missing or not ready, so a caller that adds
    // items before initialization must call cluster() again afterwards.
    if(mapView == null || !mapView.isInitialized())
      return;

    calcLock.writeLock().lock();
    try {
      // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a slower, outdated
      // computation never reaches the renderer. Cancelling a task that has finished or never
      // started has no effect.
      clusterTask.cancel(true);
      clusterTask = new ClusterTask();
      // The zoom is read fresh from the map view's camera, not from the cameraPosition field, and
      // is passed as the task's only Float argument.
      clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (float) mapView.getCameraPosition().getZoom());
    } 
    finally {
      calcLock.writeLock().unlock();
    }
  }

  public void onCameraChange(CameraPosition position)
  {
    // Only a zoom change reclusters: moving from zoom 12 to 12 while panning returns here, but
    // moving from 12 to 13 stores the position and recomputes.
    if (cameraPosition != null && cameraPosition.getZoom() == position.getZoom()) 
      return;

    cameraPosition = position;
    cluster();
  }

  private class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
    @Override
    protected Set<? extends Cluster<T>> doInBackground(Float... zoom) {
      itemsLock.readLock().lock();
      try 
      {
        // zoom[0] is the one value that cluster() passes to executeOnExecutor.
        return algorithm.getClusters(zoom[0]);
      } 
      finally
      {
        itemsLock.readLock().unlock();
      }
    }

    @Override
    protected void onPostExecute(Set<? extends Cluster<T>> clusters)
    {
      // AsyncTask runs onPostExecute on the main thread, so the renderer changes markers from the
      // UI thread.
      renderer.updateClusters(clusters);
    }
  }

  @Override
  public void onMarkerClick(Marker<?> marker)
  {
    // MarkerManager finds the collection that owns the marker and calls that collection's
    // listener, if it has one.
    getMarkerManager().onMarkerClick(marker);
  }

  /**
   * Called when a Cluster is clicked.
   */
  public interface ClusterClickListener<T extends ClusterItem>
  {
    /**
     * Called when cluster is clicked.
     *
     * @param cluster cluster clicked
     */
    boolean onClusterClick(Cluster<T> cluster);
  }

  /**
   * Called when an individual ClusterItem is clicked.
   */
  public interface ItemClickListener<T extends ClusterItem>
  {
    /**
     * Called when individual clusterItem is clicked.
     *
     * @param item item clicked
     */
    boolean onItemClick(T item);
  }

  public interface ClusterRenderer<T extends ClusterItem> 
  {
  }

  public interface ItemRenderer<T extends ClusterItem> 
  {
  }

  /**
   * Sets a callback that's invoked when a Cluster is tapped.
   */
  public void setClusterClickListener(ClusterClickListener<T> clusterClickListener) 
  {
    this.clusterClickListener = clusterClickListener;
    // Also stored in the field, so that setRenderer can hand it to a replacement renderer.
    this.renderer.setOnClusterClickListener(clusterClickListener);
  }

  /**
   * Sets a callback that's invoked when an individual ClusterItem is tapped.
   */
  public void setItemClickListener(ItemClickListener<T> itemClickListener) 
  {
    this.itemClickListener = itemClickListener;
    // Also stored in the field, so that setRenderer can hand it to a replacement renderer.
    this.renderer.setOnClusterItemClickListener(itemClickListener);
  }
}
