/*
 * Custom View whose state is a clamped value, a progress colour and an optional drawable; each
 * setter invalidates, so onDraw repaints from the current fields. The range is fixed at 0..100,
 * and the colour stays dark grey until setColor is called with a colour resource.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Round score gauge: a grey ring for the whole range (0..100) and over it an arc from the top,
 * clockwise, for the current value, in the colour of the score's rank; an optional drawable sits
 * in the middle.
 */
public class ColorCircleProgressBar extends View {

    private static final float MAX_VALUE = 100f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float currentValue;
    private Drawable drawable;

    public ColorCircleProgressBar(Context context) {
        this(context, null);
    }

    public ColorCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.DKGRAY);
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /** Sets the value, kept within 0..100. */
    public void setCurrentValues(float value) {
        // For example, 120 becomes 100 and -3 becomes 0; the change is drawn at once, without
        // animation.
        currentValue = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    /** Centre drawable by resource id. */
    public void setDrawable(int drawableRes) {
        // ContextCompat resolves the resource against the view's context; the drawable's intrinsic
        // size is used when drawing, capped at half the gauge.
        drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /** Progress arc colour by colour resource id. */
    public void setColor(int colorRes) {
        // Takes a colour resource id, not a colour value; an ARGB int passed here would be looked
        // up as a resource.
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so an inset of half the stroke width lets the ring's
        // outer edge touch the padded square.
        float inset = progressPaint.getStrokeWidth() / 2f;
        // The square is the smaller side of the padded content area, centred in it; for example, a
        // 100 x 140 px view with 4 px padding and an 8 px stroke gives a 92 px square at left 4,
        // top 24, with arc bounds (8, 28, 92, 112).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(arcBounds, backgroundPaint);
        // -90 degrees is the top, and 360 * value / 100 sweeps clockwise; for example, value 25
        // draws a quarter ring ending at the right.
        canvas.drawArc(arcBounds, -90f, 360f * currentValue / MAX_VALUE, false, progressPaint);
        if (drawable != null) {
            // The drawable is at most half the square on each side, and one without a positive
            // intrinsic size takes exactly half; with the 92 px square, a 64 px icon is drawn at
            // 46 px.
            int w = Math.min(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (size / 2), (int) (size / 2));
            int h = Math.min(drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (size / 2), (int) (size / 2));
            int cx = (int) arcBounds.centerX();
            int cy = (int) arcBounds.centerY();
            // Bounds are centred on the ring's centre; integer halving makes them one pixel
            // smaller than an odd w or h, for example 46 for 47.
            drawable.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            drawable.draw(canvas);
        }
    }
}
