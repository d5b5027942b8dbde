package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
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

    /** The drawable resource before the text (0 for none), keeping the other drawables. */
    public void setDrawableStartCompat(int drawableRes) {
        android.graphics.drawable.Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableRes == 0 ? null : AppCompatResources.getDrawable(getContext(), drawableRes),
                current[1], current[2], current[3]);
    }
}
