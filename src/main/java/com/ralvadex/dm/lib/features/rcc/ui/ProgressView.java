/*
 * Draws a vertical progress indicator centred horizontally: a thin track line, a thicker line
 * rising from the bottom whose length is proportional to progress within [min, max], and a
 * two-colour dot at the top end of that line. Every constructor goes through initAttributes, which
 * sets defaults, lets XML attributes override them and builds the three paints from the final
 * values that onDraw then reads. setMin and setMax clamp the stored progress and redraw at once,
 * while setProgress clamps the target and animates toward it over one second, redrawing on every
 * frame.
 */
package com.ralvadex.dm.lib.features.rcc.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.resources.ColorResources;
import app.resources.StyleRes;

/**
 * Progress view displays vertical progress bar on a vertical line.
 */
public class ProgressView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint dotPaint;

    private float minValue;
    private float maxValue;

    private float progress;

    private int backgroundColor;
    private int progressColor;
    private int dotColor;

    private float backgroundWidth;
    private float progressWidth;
    private float dotRadius;

    public ProgressView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        this.minValue = 0f;
        this.maxValue = 100f;
        this.progress = 0f;
        this.backgroundColor = getResources().getColor(ColorResources.bg_ui);
        this.progressColor = getResources().getColor(ColorResources.ic_brand);
        this.dotColor = getResources().getColor(ColorResources.bg_ui);
        // Defaults are given in dp and converted to pixels for the screen density: a 2dp track, a
        // 10dp progress line and a 2dp dot radius.
        this.backgroundWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        this.progressWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        this.dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        // A view created in code passes null attrs, so the defaults above stay in force.
        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, StyleRes.ProgressView, defStyleAttr, 0);
            this.minValue = a.getFloat(StyleRes.ProgressView_min, minValue);
            this.maxValue = a.getFloat(StyleRes.ProgressView_max, maxValue);
            this.progress = a.getFloat(StyleRes.ProgressView_progress, progress);
            // Clamps the XML progress into [min, max], taking max first and then min, so when min
            // exceeds max the result is min.
            this.progress = Math.min(maxValue, progress);
            this.progress = Math.max(minValue, progress);
            this.backgroundColor = a.getColor(StyleRes.ProgressView_backgroundColor, backgroundColor);
            this.progressColor = a.getInt(StyleRes.ProgressView_progressColor, progressColor);
            this.dotColor = a.getInt(StyleRes.ProgressView_dotColor, dotColor);
            this.backgroundWidth = a.getDimension(StyleRes.ProgressView_backgroundWidth, backgroundWidth);
            this.progressWidth = a.getDimension(StyleRes.ProgressView_progressWidth, progressWidth);
            this.dotRadius = a.getDimension(StyleRes.ProgressView_dotRadius, dotRadius);
            // The TypedArray is returned for reuse, so every read from it has to happen before
            // this line.
            a.recycle();
        }

        // The paints are built only after the attribute block so they take the overridden widths
        // and colours.
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStrokeWidth(backgroundWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(backgroundColor);

        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);

        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = (float) getWidth() / 2f;
        float height = (float) getHeight();
        float backgroundLineWidth = (backgroundWidth / 2f);
        float progressLineWidth = (progressWidth / 2f);
        // Half of the thicker stroke serves as an inset from the view edges so the round caps are
        // not clipped.
        float strokeWidth = Math.max(backgroundLineWidth, progressLineWidth);
        // The span the top of the progress line can travel is the height minus one full progress
        // width, which leaves half a width of room at each end for the round caps.
        float viewHeight = height - progressWidth;
        // For example, a 200px height, a 20px progress width, min 0, max 100 and progress 25 give
        // viewHeight 180 and progressHeight 45, so the top of the line below sits at 180 - 45 + 10
        // = 145 and the line runs down to 190.
        float progressHeight = (viewHeight / (maxValue - minValue)) * (progress - minValue);

        canvas
                .drawLine(centerX, strokeWidth + strokeWidth, centerX, height - strokeWidth,
                        backgroundPaint);

        // Capping progressHeight at viewHeight keeps the top end at or below strokeWidth. At full
        // progress it lands exactly at strokeWidth, 10px in the example above.
        canvas
                .drawLine(centerX, viewHeight - Math.min(viewHeight, progressHeight) + strokeWidth, centerX, height - strokeWidth,
                        progressPaint);

        // The outer circle uses progressColor with half the progress width as its radius, so it
        // matches the round cap. The smaller dotColor circle is drawn over it, and dotPaint is
        // left in dotColor afterwards.
        dotPaint.setColor(progressColor);
        canvas.drawCircle(centerX, viewHeight - Math.min(viewHeight, progressHeight) + strokeWidth, progressLineWidth, dotPaint);
        dotPaint.setColor(dotColor);
        canvas.drawCircle(centerX, viewHeight - Math.min(viewHeight, progressHeight) + strokeWidth, dotRadius, dotPaint);
    }

    public void setMax(float max) {
        this.maxValue = max;
        this.progress = Math.min(maxValue, progress);

        invalidate();
    }

    public void setMin(float min) {
        this.minValue = min;
        this.progress = Math.max(minValue, progress);

        invalidate();
    }

    public void setProgress(float progress) {
        final float newProgressParam1 = Math.min(maxValue, progress);
        final float newProgressParam = Math.max(minValue, newProgressParam1);
        // Animation starts from the current progress, so a call made during an earlier animation
        // starts from that animation's intermediate value.
        final ValueAnimator progressAnimator = ValueAnimator.ofFloat(this.progress, newProgressParam);
        progressAnimator
                .addUpdateListener(valueAnimator -> {
                    this.progress = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                });

        // A factor of 1 makes the change start fast and slow toward the target over the 1000 ms
        // duration.
        progressAnimator.setInterpolator(new DecelerateInterpolator(1f));
        progressAnimator.setDuration(1000);
        progressAnimator.start();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * This form requires API 21. defStyleRes reaches only the superclass, and initAttributes still
     * uses 0 for it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
    }
}
