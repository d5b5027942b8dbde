/*
 * AppCompatTextView with the three standard constructors so it can be inflated from layouts, plus
 * one setter that swaps only the start compound drawable.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose start drawable can be set from a resource (e.g. the status icon of a row).
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The drawable before the text (null for none), keeping the other drawables. */
    public void setDrawableStartCompat(android.graphics.drawable.Drawable drawable) {
        // Relative drawables are read and written so start and end follow the layout direction;
        // indices 1, 2 and 3 are top, end and bottom and go back unchanged, while the new drawable
        // is sized to its intrinsic bounds.
        android.graphics.drawable.Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3]);
    }
}
