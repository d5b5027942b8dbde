/*
 * Custom View that stores a clamped value and a hint and redraws from them on each invalidate.
 * Values either jump through setCurrentValues or run through a one-second ValueAnimator whose
 * updates write currentValue and invalidate every frame; either path cancels a running animation
 * so only one writer remains. onDraw recomputes a centred square from the view size on every pass,
 * so the gauge adapts to any layout size.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge drawn as a 270 degree arc: the background arc is the whole range, the coloured arc over
 * it grows clockwise to currentValue as a percentage of maxValue; the hint text sits in its
 * middle.
 */
public class ColorArcProgressBar extends View {

    /**
     * Angles are in degrees, clockwise from the positive x axis; starting at 135 and sweeping 270
     * leaves a 90 degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final long ANIMATION_MS = 1000;

    private float maxValue = 100;
    private float currentValue = 0;
    private String hint;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and text size are given in dp and turned into pixels with the display
        // density; for example, 8 dp at density 2.0 is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(8 * density);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(16 * density);
        hintPaint.setColor(Color.DKGRAY);
    }

    public void setMaxValues(float maxValue) {
        // The current value is not clamped again here, so set the maximum before setting the
        // value.
        this.maxValue = maxValue;
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /** Sets the value at once, kept within 0..maxValue. */
    public void setCurrentValues(float value) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamps to 0..maxValue: with maxValue 100, 150 becomes 100 and -5 becomes 0.
        currentValue = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    /** Moves the arc from its current value to the new one. */
    public void setCurrentValuesAnimated(float value) {
        // Clamped the same way, then animated from whatever value is current, so a replaced
        // animation continues from where the old one stopped.
        float target = Math.max(0, Math.min(maxValue, value));
        if (animator != null) {
            // Cancelling first stops the old animator's listener from writing over the new
            // animation.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> {
            currentValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset is a full stroke width while a stroke reaches only half of it outside the
        // path, so the arc keeps at least half a stroke of margin; for example, a 200 x 300 px
        // view with a 16 px stroke gets a 168 px square at left 16, top 66.
        float inset = backgroundPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        // A zero or negative maximum skips the progress arc to avoid dividing by zero; for
        // example, value 25 of 100 sweeps 67.5 degrees.
        if (maxValue > 0) {
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * currentValue / maxValue, false, progressPaint);
        }
        if (hint != null) {
            // drawText takes the baseline as y, so subtracting half of ascent plus descent centres
            // the glyph box vertically on the view's middle.
            canvas.drawText(hint, getWidth() / 2f, getHeight() / 2f - (hintPaint.ascent() + hintPaint.descent()) / 2f, hintPaint);
        }
    }
}
