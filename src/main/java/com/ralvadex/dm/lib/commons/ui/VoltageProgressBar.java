/*
 * Gauge that draws a frame drawable with a rounded fill inside it; the fill's height follows a
 * reading mapped onto the range from the minimum to the maximum value. setCurrentValues turns a
 * reading into a clamped percentage, picks an alert or success colour and animates the fill toward
 * that percentage over one second. onDraw then scales the fill vertically by the percentage.
 * computeLayout rebuilds the geometry in the constructors and on every size change, and the last
 * reading is replayed afterwards. The field currentValue holds the percentage being drawn, while
 * currentReading keeps the raw input.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.StyleRes;
import app.text.util.ViewUtils;

import timber.log.Timber;

public class VoltageProgressBar extends View {

    /**
     * Width used to centre the frame; it stays 500 until onSizeChanged supplies the real width.
     */
    private int viewWidth = 500;
    private float animatedProgress = 0;
    private float centerX;
    private float maxValue = 100;
    private float minValue = 0;
    private float currentValue = 0;
    private float currentReading = 0;


    private Drawable batteryFrame;
    private Rect frameRect;
    private RectF fillBounds;
    private Matrix transformMatrix;
    private Path path;
    private Paint paint;
    private PaintFlagsDrawFilter drawFilter;
    private int fillColor;

    public VoltageProgressBar(Context context) {
        super(context, null);
        loadAttributes(context, null);
        computeLayout();
    }

    public VoltageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        loadAttributes(context, attrs);
        computeLayout();
    }

    public VoltageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        computeLayout();
    }


    private void loadAttributes(Context context, AttributeSet attrs) {
        batteryFrame = ContextCompat.getDrawable(context,DrawableIds.ic_battery_frame);
        fillColor = context.getResources().getColor(ColorResources.ic_success);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleRes.VoltageProgressBar);
            currentValue = a.getFloat(StyleRes.VoltageProgressBar_vpb_current_value,0);
            maxValue = a.getFloat(StyleRes.VoltageProgressBar_vpb_max_value,100);
            a.recycle();
        }

        // The XML value is kept as the raw reading, so onSizeChanged can pass it through
        // setCurrentValues and turn it into a percentage.
        currentReading = currentValue;
        setMaxValues(maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.setDrawFilter(drawFilter);

        // Scaling Y by the percentage around the fill's bottom keeps the bottom fixed and moves
        // only the top; for example, 50 draws the lower half of the fill.
        transformMatrix.setScale(1, currentValue / 100f, centerX, fillBounds.bottom);

        path.reset();
        path.addRoundRect(fillBounds, dpToPx(2), dpToPx(2), Path.Direction.CW);
        path.transform(transformMatrix);


        paint.setColor(fillColor);
        canvas.drawPath(path, paint);

        batteryFrame.setBounds(frameRect);
        batteryFrame.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // Without an exact size, the view asks for at most 100 px in each dimension.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(100, widthSize);
        } else {
            width = 100;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(100, heightSize);
        } else {
            height = 100;
        }


        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        computeLayout();
        // Recomputing the layout replaces the path, paint and matrix, and replaying the raw
        // reading restarts the animation from the current animatedProgress.
        setCurrentValues(currentReading);
    }

    public void setCurrentValues(float currentValue) {
        currentReading = currentValue;
        // Negative readings become -1, which is below minValue because minValue is never negative,
        // so they take the alert colour and leave the percentage at 0.
        if (currentValue < 0) {
            currentValue = -1;
        }

        int percent = 0;
        if (currentValue < minValue) {
            fillColor = getContext().getResources().getColor(ColorResources.ic_alert);
        } else {
            fillColor = getContext().getResources().getColor(ColorResources.ic_success);
        }

        if (currentValue > 0) {
            // Readings map linearly onto 0 to 100 and are clamped to 5 to 100, so any positive
            // reading shows some fill. For example, with min 10 and max 14: 12.5 gives 63, 10.08
            // gives 2 and is raised to 5, 9 gives -25 and is raised to 5, and 15 gives 125 and is
            // cut to 100.
            percent = Math.round((currentValue - minValue) * 100 / (maxValue - minValue));
            if (percent > 100) {
                percent = 100;
            } else if (percent < 5) {
                percent = 5;
            }

            Timber.d("percent %s", percent);
        }
        this.currentValue = percent;

        // The animation starts from the last animated value, so a new reading continues from
        // whatever is on screen.
        animateProgress(animatedProgress, this.currentValue, 1000);
    }

    public void setMaxValues(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValues(float minValue) {
        // The minimum is never negative: an input of zero or less leaves it at 0.
        this.minValue = 0;
        if (minValue > 0) {
            this.minValue = minValue;
        }
    }

    private void computeLayout() {

        centerX = viewWidth / 2;

        if (batteryFrame != null) {
            frameRect = new Rect((int) (centerX - (batteryFrame.getIntrinsicWidth() / 2)), 0, (int) (centerX + (batteryFrame.getIntrinsicWidth() / 2)), batteryFrame.getIntrinsicHeight());
        }

        fillBounds = new RectF();
        // The fill is inset from the frame by fixed dp margins, with a larger margin on the right,
        // so it fits inside the frame drawing.
        fillBounds.left = frameRect.left + dpToPx(8.5f);
        fillBounds.top = frameRect.top + dpToPx(8.5f);
        fillBounds.right = frameRect.right - dpToPx(12);
        fillBounds.bottom = frameRect.bottom - dpToPx(5.5f);


        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        transformMatrix = new Matrix();

    }

    private void animateProgress(float start, float to, int duration) {

        ValueAnimator animator = ValueAnimator.ofFloat(start, to);
        animator.setDuration(duration);

        animator.setTarget(animatedProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame writes the interpolated percentage into currentValue and
                // redraws, so onDraw uses the animated value rather than the target.
                animatedProgress = (float) animation.getAnimatedValue();
                currentValue = animatedProgress;
                invalidate();
            }
        });
        animator.start();
    }

    private int dpToPx(float dp) {
        return ViewUtils
                .dpToPx(dp);
    }
}
