/*
 * FrameLayout that paints a moving gradient band on top of its children. startShimmer and
 * stopShimmer record whether a sweep is wanted, while the ValueAnimator itself only runs when the
 * view is attached. It is started from startShimmer or onAttachedToWindow and dropped on stop or
 * detach. Each animation frame stores a progress from 0 to 1 and invalidates, and dispatchDraw
 * draws the band after the children at a position derived from it.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Placeholder container shown while content loads: once started, a light band sweeps over its
 * children from left to right, again and again, while the layout is attached.
 */
public class ShimmerLayout extends FrameLayout {

    /**
     * One sweep across the width takes this long, repeated without end.
     */
    private static final long DURATION_MS = 1200;
    private static final int HIGHLIGHT = 0x66FFFFFF;

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    /**
     * Whether a sweep is wanted, kept apart from animator so the sweep resumes when the view is
     * attached again.
     */
    private boolean shimmering;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Starts the sweep (it runs while the layout is attached). */
    public void startShimmer() {
        shimmering = true;
        if (isAttachedToWindow()) {
            startAnimator();
        }
    }

    /** Stops the sweep and shows the children plain. */
    public void stopShimmer() {
        shimmering = false;
        stopAnimator();
    }

    private void startAnimator() {
        if (animator != null) {
            // A second start keeps the running animator instead of adding another.
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Progress is reset and the view redrawn, so the children show plain.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shimmering) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped on detach so a view off screen does not keep animating; shimmering stays set, so
        // attaching again restarts it.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band starts one band-width left of the view and ends at its right edge: with width
        // 300 the band is 100, and left runs from -100 at progress 0 to 300 at progress 1.
        float left = -band + (getWidth() + band) * progress;
        // A new gradient every frame, because its coordinates move with the band; it goes from the
        // edge colour to HIGHLIGHT at the centre and back.
        shimmerPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[] {0x00FFFFFF, HIGHLIGHT, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), shimmerPaint);
    }
}
