/*
 * A Toolbar whose own touch handling declines every event, so touches no child takes go on to the
 * parent instead of stopping at the toolbar.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

public class NonClickableToolbar extends Toolbar {
    public NonClickableToolbar(Context context) {
        super(context);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips Toolbar's own touch handling entirely.
        return false;
    }
}
