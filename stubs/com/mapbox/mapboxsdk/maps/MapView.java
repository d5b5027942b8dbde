// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A plain View in place of the native map: no tiles are drawn. It holds one MapboxMap, hands it
// to getMapAsync callbacks (posted, like the real map's load), draws the annotations and the
// symbol-layer icons at their screen points, and turns taps, long presses and drags into map
// clicks, long clicks and camera pans.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.List;

public class MapView extends View {

    private final MapboxMap mapboxMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private final MoveGestureDetector moveGestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean moving;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, (MapboxMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        // The attributes reach only View, so no camera or other map option is read from them,
        // unlike the Mapbox MapView, which builds its map options from these attributes.
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapboxMap = new MapboxMap(this);
        gestureDetector = new GestureDetector(context, new Gestures());
        moveGestureDetector = new MoveGestureDetector(context);
        setClickable(true);
    }

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        mapboxMap = new MapboxMap(this);
        gestureDetector = new GestureDetector(context, new Gestures());
        moveGestureDetector = new MoveGestureDetector(context);
        setClickable(true);
        if (options != null && options.getCamera() != null) {
            mapboxMap.moveCamera(map -> options.getCamera());
        }
    }

    /**
     * Hands the map to the callback once the current work on the main thread is done and the view
     * has been laid out with a size.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed && (getWidth() == 0 || getHeight() == 0)) {
                // like the real map, which loads once its surface has a size: wait for the layout
                addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (right > left && bottom > top) {
                            removeOnLayoutChangeListener(this);
                            getMapAsync(callback);
                        }
                    }
                });
            } else if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    // lifecycle calls the hosting fragment or activity forwards

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * This and the other lifecycle methods except onDestroy have empty bodies, while the Mapbox
     * MapView uses them to create, run, pause and stop its renderer and to save map state into the
     * bundle.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        // Only sets the flag that stops pending getMapAsync callbacks, while the Mapbox MapView
        // also tears down its map and renderer here.
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // gestures

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single taps, long presses and one-finger drags are read, so the pinch zoom,
        // double-tap zoom, rotation and tilt of the Mapbox map never happen here.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false;
            mapboxMap.onMoveEnd(moveGestureDetector);
        }
        return handled || super.onTouchEvent(event);
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mapboxMap.onTap(e.getX(), e.getY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mapboxMap.onLongPress(e.getX(), e.getY());
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!moving) {
                moving = true;
                mapboxMap.onMoveBegin(moveGestureDetector);
            }
            mapboxMap.onMove(moveGestureDetector, distanceX, distanceY);
            return true;
        }
    }

    // drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = mapboxMap.getProjection();
        for (Annotation annotation : mapboxMap.annotations()) {
            if (annotation instanceof Polygon) {
                Polygon polygon = (Polygon) annotation;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                paint.setAlpha(Math.round(polygon.getAlpha() * Color.alpha(polygon.getFillColor())));
                canvas.drawPath(pathOf(projection, polygon.getPoints(), true), paint);
            } else if (annotation instanceof Polyline) {
                Polyline polyline = (Polyline) annotation;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(polyline.getColor());
                paint.setAlpha(Math.round(polyline.getAlpha() * Color.alpha(polyline.getColor())));
                paint.setStrokeWidth(polyline.getWidth() * getResources().getDisplayMetrics().density);
                canvas.drawPath(pathOf(projection, polyline.getPoints(), false), paint);
            }
        }
        paint.setAlpha(255);
        for (Layer layer : mapboxMap.layers().values()) {
            if (!(layer instanceof SymbolLayer)) {
                continue;
            }
            Source source = mapboxMap.sources().get(((SymbolLayer) layer).getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                Bitmap icon = mapboxMap.iconOf((SymbolLayer) layer, feature);
                if (icon == null || !(feature.geometry() instanceof Point)) {
                    continue;
                }
                Point point = (Point) feature.geometry();
                PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                canvas.drawBitmap(icon, screen.x - icon.getWidth() / 2f, screen.y - icon.getHeight() / 2f, paint);
            }
        }
    }

    private static Path pathOf(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close && !points.isEmpty()) {
            path.close();
        }
        return path;
    }
}
