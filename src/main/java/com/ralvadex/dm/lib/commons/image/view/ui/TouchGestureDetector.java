/*
 * Turns raw touch events into scroll, fling and pinch-scale callbacks on a single listener. The
 * factory picks one of three detectors by SDK level, and each extends the previous one. The
 * single-touch base measures slop and velocity. The multi-touch layer keeps an active pointer id
 * and feeds its coordinates to the base through the getPointerX and getPointerY hooks. The scale
 * layer also passes every event to a ScaleGestureDetector. The caller forwards each MotionEvent to
 * onTouchEvent.
 */
package com.ralvadex.dm.lib.commons.image.view.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detects drag, fling and scale gestures and reports them to an OnGestureListener.
 */
public abstract class TouchGestureDetector {

  OnGestureListener listener;

  public static TouchGestureDetector create(Context context, OnGestureListener listener) {
    TouchGestureDetector detector;

    int sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
      detector = new SingleTouchDetector(context);
    } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
      detector = new MultiTouchDetector(context);
    } else {
      detector = new ScaleTouchDetector(context);
    }

    // The listener is assigned after construction, which works because detectors read it only
    // while handling events.
    detector.listener = listener;
    return detector;
  }

  public abstract boolean onTouchEvent(MotionEvent ev);

  public abstract boolean isInProgress();

  public interface OnGestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScroll(float dx, float dy);
  }

  private static class SingleTouchDetector extends TouchGestureDetector {
    final float touchSlop;
    final float minFlingVelocity;
    float lastX;
    float lastY;
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    public SingleTouchDetector(Context context) {
      final ViewConfiguration configuration = ViewConfiguration.get(context);
      minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
      touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Each gesture gets a fresh tracker, which is recycled on UP or CANCEL, so a MOVE after
          // CANCEL finds it null.
          velocityTracker = VelocityTracker.obtain();
          velocityTracker.addMovement(event);

          lastX = getPointerX(event);
          lastY = getPointerY(event);
          isDragging = false;
          break;

        case MotionEvent.ACTION_MOVE:
          float x = getPointerX(event);
          float y = getPointerY(event);
          final float dx = x - lastX;
          final float dy = y - lastY;

          // Until dragging starts, lastX and lastY stay at the DOWN point, so the slop test uses
          // total distance. With slop 8, a move of (6, 8) gives 10 and starts a drag whose first
          // onScroll reports the whole (6, 8).
          if (!isDragging) {
            // Use Pythagoras to see if drag length is larger than
            // touch slop
            isDragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
          }

          if (isDragging) {
            listener.onScroll(dx, dy);

            // The baseline moves only while dragging, so later deltas are per event.
            lastX = x;
            lastY = y;

            if (velocityTracker != null) {
              velocityTracker.addMovement(event);
            }
          }
          break;

        case MotionEvent.ACTION_CANCEL:
          // Recycle Velocity Tracker
          if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
          }
          break;

        case MotionEvent.ACTION_UP:
          if (isDragging) {
            if (null != velocityTracker) {
              lastX = getPointerX(event);
              lastY = getPointerY(event);

              // Compute velocity in pixels per second
              velocityTracker.addMovement(event);
              // Units of 1000 ms make the velocities pixels per second.
              velocityTracker.computeCurrentVelocity(1000);

              final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

              // If the velocity reaches minVelocity, perform a fling
              if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                // Velocities are passed negated, opposite to the finger's direction, with the last
                // pointer position as the start.
                listener.onFling(lastX, lastY, -vX, -vY);
              }
            }
          }

          // Recycle Velocity Tracker
          if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
          }
          break;
      }

      // Every event is reported as consumed, including ones the switch ignores.
      return true;
    }

    @Override
    public boolean isInProgress() {
      // This detector never tracks a multi-finger gesture.
      return false;
    }

    /**
     * Subclasses override these hooks to read a chosen pointer instead of the first one.
     */
    float getPointerX(MotionEvent ev) {
      return ev.getX();
    }

    float getPointerY(MotionEvent ev) {
      return ev.getY();
    }
  }

  @TargetApi(Build.VERSION_CODES.ECLAIR)
  private static class MultiTouchDetector extends SingleTouchDetector {

    private int activePointerId = INVALID_POINTER_ID;
    private int activePointerIndex = 0;

    public MultiTouchDetector(Context context) {
      super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      //noinspection ResourceType
      switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          activePointerId = ev.getPointerId(0);
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          // Ending a drag so forget about this pointer.
          activePointerId = INVALID_POINTER_ID;
          break;
        case MotionEvent.ACTION_POINTER_UP:
          final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
          final int pointerId = ev.getPointerId(pointerIndex);

          if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose
            // a new one.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
            lastX = ev.getX(newPointerIndex);
            lastY = ev.getY(newPointerIndex);
          }
          break;
      }

      // Indices change as pointers go down and up, so the active pointer's index is looked up on
      // each event; with no active pointer, id 0 is used.
      activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
      return super.onTouchEvent(ev);
    }

    @Override
    float getPointerX(MotionEvent ev) {
      // If getX rejects the stored index, such as -1 from a failed lookup, the first pointer's
      // coordinate is used instead.
      try {
        return ev.getX(activePointerIndex);
      } catch (Exception e) {
        return ev.getX();
      }
    }

    @Override
    float getPointerY(MotionEvent ev) {
      try {
        return ev.getY(activePointerIndex);
      } catch (Exception e) {
        return ev.getY();
      }
    }

    private static final int INVALID_POINTER_ID = -1;
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  private static class ScaleTouchDetector extends MultiTouchDetector {

    private final ScaleGestureDetector scaleDetector;
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        // getScaleFactor is the span change since the previous scale event, taken around the
        // current focus point.
        listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale gesture begin.
        return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
      }
    };

    public ScaleTouchDetector(Context context) {
      super(context);
      scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isInProgress() {
      return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      // The scale detector sees each event first, then drag and fling handling still runs, so both
      // can fire during one pinch.
      scaleDetector.onTouchEvent(ev);
      return super.onTouchEvent(ev);
    }
  }
}
