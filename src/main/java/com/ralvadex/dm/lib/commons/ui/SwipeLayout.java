/*
 * FrameLayout that takes over sideways drags and moves its last child left, by at most the width
 * of the widest other child, to uncover those children. A drag starts from the surface's current
 * translation and is clamped between closed and fully open. On release it snaps to open or closed
 * through open() and close(), which also keep the open flag. revealWidth reads laid-out widths, so
 * nothing can be revealed before layout.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose top child slides sideways to reveal the actions laid out under it (the first
 * children); close() slides it back. Used by the trips feed rows (categorize, share, delete).
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Touch x and surface translation at the last DOWN; each move adds its distance to this
     * starting translation.
     */
    private float downX;
    private float startTranslation;
    private boolean open;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The sliding view: the last child. */
    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /** The width of the actions under the surface. */
    private int revealWidth() {
        int width = 0;
        // Every child but the last counts; the width is 0 before layout or with a single child,
        // which leaves nothing to reveal.
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(-revealWidth());
            open = true;
        }
    }

    public void close() {
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(0f);
        }
        open = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            View surface = surface();
            startTranslation = surface != null ? surface.getTranslationX() : 0f;
            // DOWN is never intercepted, so a tap still reaches the surface's children; only the
            // starting point is kept.
            return false;
        }
        // A move of more than 16 pixels sideways takes over the gesture, after which onTouchEvent
        // drives the surface.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 16f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (surface == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Reached when no child consumed the DOWN.
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to between -revealWidth and 0. With actions 200 px wide, an open row at
                // -200 dragged right by 50 goes to -150; dragging left stops at -200.
                float translation = Math.min(0f, Math.max(-revealWidth(), startTranslation + event.getX() - downX));
                surface.setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to open past half of the actions' width, else back closed.
                if (-surface.getTranslationX() > revealWidth() / 2f) {
                    // With actions 200 px wide, a release at -120 opens and a release at -80
                    // closes.
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
