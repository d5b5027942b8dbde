/*
 * Custom view that draws pinLength circles in equal cells across its width. The first filled ones
 * use the fill paint and the rest the stroke paint, both in the brand colour, or in red while
 * error is set. refresh and showError change the state and invalidate, and shake animates
 * translationX so the view ends back at rest. Sizes are given in dp and converted with the display
 * density.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;

/**
 * Row of round marks, one per code digit: entered digits are filled, the rest are outlined. After
 * showError the marks turn red until the next refresh; playAnimation shakes the row sideways.
 */
public class PinCodeRoundView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Defaults to four marks. setPinLength does not clamp filled again, so after a shorter length
     * is set every mark may be drawn filled: with filled 4 and a new length of 2, both marks are
     * filled.
     */
    private int pinLength = 4;
    private int filled;
    private boolean error;

    public PinCodeRoundView(Context context) {
        super(context);
        init();
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinCodeRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp wide, which is 6 pixels at density 3.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        invalidate();
    }

    public int getPinLength() {
        return pinLength;
    }

    /**
     * Number of filled marks.
     */
    public int getFilledCount() {
        return filled;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Fills the first count marks and clears the error state.
     */
    public void refresh(int count) {
        // count is clamped to the range 0..pinLength. With four marks, refresh(6) fills 4 and
        // refresh(-1) fills 0.
        filled = Math.max(0, Math.min(count, pinLength));
        error = false;
        invalidate();
    }

    public void showError() {
        error = true;
        invalidate();
    }

    public void playAnimation(long duration) {
        shake(duration);
    }

    /**
     * Shakes the row, then runs the action once duration milliseconds have passed.
     */
    public void playAnimationAndThen(long duration, Runnable action) {
        // The shake is capped at 400 ms, while the action still waits the full duration. Duration
        // 1000 shakes for 400 ms and runs the action at 1000 ms; duration 200 does both at 200 ms.
        shake(Math.min(duration, 400L));
        postDelayed(action, duration);
    }

    private void shake(long duration) {
        float offset = 8 * getResources().getDisplayMetrics().density;
        // The keyframes swing right, left, right, left and end at 0, so the view returns to its
        // place. The swing is 8dp, which is 16 pixels at density 2.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, offset, -offset, offset, -offset, 0);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Each mark asks for 24dp of width, and the row for 24dp of height: four marks at density
        // 3 ask for 288x72 pixels. resolveSize then fits this to the parent's limits.
        int desiredWidth = (int) (pinLength * 24 * density);
        int desiredHeight = (int) (24 * density);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns before the per-cell division below when there are no marks.
        if (pinLength <= 0) {
            return;
        }
        int color = error ? Color.RED : ContextCompat.getColor(getContext(), ColorResources.txt_brand);
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        // Each mark gets an equal cell and a radius of a quarter of the smaller of cell and
        // height. At 288x72 with four marks, the cell is 72 and the radius 18, with centres at x
        // 36, 108, 180 and 252 and y 36.
        float cell = getWidth() / (float) pinLength;
        float radius = Math.min(cell, getHeight()) / 4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pinLength; i++) {
            float cx = cell * i + cell / 2f;
            canvas.drawCircle(cx, cy, radius, i < filled ? fillPaint : strokePaint);
        }
    }
}
