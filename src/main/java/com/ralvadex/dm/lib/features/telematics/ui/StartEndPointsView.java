/*
 * Custom view that draws a vertical route marker: an outlined circle near the top, a filled circle
 * near the bottom, and a dotted line between them, all in one color read from XML. init reads the
 * color and builds the paints. onSizeChanged stores the height that onDraw uses to place the
 * bottom circle and the line's end.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.resources.StyleRes;

public class StartEndPointsView extends View {


    public StartEndPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        TypedArray a=context.obtainStyledAttributes(
                attributeSet,
                StyleRes.StartEndPointsView);
        // Falls back to a fixed default color when the attribute is not set.
        strokeColor =
                a.getColor(StyleRes.StartEndPointsView_start_end_points_color, 0xff161920);
         a.recycle();

        initPaints();
        invalidate();
    }

    /**
     * Set in onSizeChanged. onDraw measures the bottom circle and the line's lower end up from
     * this height.
     */
    private int viewHeight;
    private Paint startPaint;
    private Paint endPaint;
    private Paint linePaint;
    private int strokeColor;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing if the paints have not been built.
        if (startPaint == null || endPaint == null || linePaint == null){
            return;
        }
        //start and end
        canvas.drawCircle(dpToPx(29), dpToPx(29), dpToPx(5), startPaint);
        // Both circles are centered 29 dp from the left with a 5 dp radius. Their outer edges
        // reach about 35 dp from the ends, so a line from 37 dp to height minus 37 dp stops just
        // short of both.
        canvas.drawCircle(dpToPx(29), viewHeight - dpToPx(29), dpToPx(5), endPaint);

        //dotted line between them
        canvas.drawLine(dpToPx(29), dpToPx(37), dpToPx(29), viewHeight - dpToPx(37), linePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new height invalidates the view, so the bottom circle is redrawn at its new position.
        viewHeight = h;
        invalidate();
    }

    public StartEndPointsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void initPaints() {
        startPaint = new Paint();
        startPaint.setColor(strokeColor);
        // The start circle is stroked as an outline, while the end circle below is filled.
        startPaint.setStyle(Paint.Style.STROKE);
        startPaint.setStrokeWidth(dpToPx(2));
        startPaint.setAntiAlias(true);

        endPaint = new Paint();
        endPaint.setColor(strokeColor);
        endPaint.setStyle(Paint.Style.FILL);
        endPaint.setStrokeWidth(dpToPx(2));
        endPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(strokeColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(dpToPx(0.5f));
        // setColor replaces the alpha as well, so this call must come after it. 95 of 255 makes
        // the line fainter than the circles.
        linePaint.setAlpha(95);
        linePaint.setAntiAlias(true);

        // Each dot is a 1.5 dp radius circle stamped every 6 dp, which leaves a 3 dp gap between 3
        // dp dots.
        float size = dpToPx(1.5f);
        Path dash = new Path();
        dash.addCircle(0, 0, size, Path.Direction.CCW);
        PathDashPathEffect pe = new PathDashPathEffect(dash, size * 4, 0, PathDashPathEffect.Style.ROTATE);
        linePaint.setPathEffect(pe);
    }

    public int dpToPx(float dp) {
        // Scales by the horizontal physical dpi over the 160 dpi baseline, not the logical
        // density, so 29 dp on a 320 xdpi screen becomes 58 px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
