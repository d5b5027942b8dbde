/*
 * A FrameLayout that by default takes every touch event away from its children;
 * setWithholdTouchEventsFromChildren(false) restores the usual behaviour.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FrameLayoutIntercepter extends FrameLayout {
    /**
     * It is true from the start, so children get no touches until it is turned off.
     */
    private boolean withholdTouchEvents = true;

    public FrameLayoutIntercepter(Context context) {
        super(context);
    }

    public FrameLayoutIntercepter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutIntercepter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutIntercepter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setWithholdTouchEventsFromChildren(boolean withholdTouchEvents) {
        this.withholdTouchEvents = withholdTouchEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the gesture to this layout's own onTouchEvent instead of its
        // children; when false, FrameLayout's usual decision applies.
        return withholdTouchEvents || super.onInterceptTouchEvent(ev);
    }
}
