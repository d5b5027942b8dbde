/*
 * Custom view that draws a horizontal track, two circular thumbs and the stretch between them.
 * Values map linearly from the bar's min and max onto the track, which is inset by the thumb
 * radius so a thumb at either end stays inside the view. positionOf and valueAt are the two
 * directions of that mapping. A touch down picks the nearer thumb. Each move turns x into a value,
 * clamps it against the other thumb and stores it through Thumb.setValue, which clamps to the
 * thumb's own range and redraws; the listener is told only when the value changed.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs over one range: thumb 0 is the start of the selection and thumb 1
 * its end. Each thumb has its own min/max (within which its value is kept) and the start never
 * passes the end. Dragging a thumb reports its new value to the ThumbValueListener.
 */
public class RangeSeekBar extends View {

    /** Called when the user moves a thumb. */
    public interface ThumbValueListener {
        void onValueChanged(Thumb thumb, int thumbIndex, int value);
    }

    /** One handle of the bar. */
    public class Thumb {
        private int min;
        private int max = 100;
        private int value;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
            if (max < min) {
                max = min;
            }
            setValue(value);
        }

        public int getMax() {
            return max;
        }

        /**
         * Lowering max below min pulls min down too, then the value is clamped again. With min 0,
         * max 100 and value 80, setMax(50) leaves the value at 50.
         */
        public void setMax(int max) {
            this.max = max;
            if (min > max) {
                min = max;
            }
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            // Clamps into this thumb's own [min, max]: with min 10 and max 60, 75 becomes 60.
            this.value = Math.max(min, Math.min(max, value));
            invalidate();
        }
    }

    /**
     * Index 0 is the start thumb and index 1 the end thumb; both begin with value 0 and max 100.
     */
    private final Thumb[] thumbs = {new Thumb(), new Thumb()};
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * Range of the whole bar, used for drawing and touch mapping; it is separate from each thumb's
     * own min and max.
     */
    private int min;
    private int max = 100;
    /**
     * -1 while no drag is in progress, otherwise the index of the dragged thumb.
     */
    private int draggedThumb = -1;
    private ThumbValueListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels with the screen density.
        thumbRadius = 10 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        rangePaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.DKGRAY);
        thumbPaint.setColor(Color.DKGRAY);
        // Puts the end thumb at the bar's max, so a new bar shows the full range selected.
        thumbs[1].setValue(max);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs[index];
    }

    public void setOnThumbValueChangeListener(ThumbValueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb plus vertical padding; the width is taken from the parent's
        // spec.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1, so valueAt never divides by zero before the view has a width.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float positionOf(int value) {
        int span = max - min;
        // A zero or negative span draws both thumbs at the left end. With min 0, max 200 and value
        // 50 the fraction is 0.25, so the thumb sits a quarter of the way along the track.
        float fraction = span <= 0 ? 0f : (value - min) / (float) span;
        return trackLeft() + trackWidth() * Math.max(0f, Math.min(1f, fraction));
    }

    private int valueAt(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / trackWidth()));
        // Rounds to the nearest whole value; an x left or right of the track maps to min or max.
        return min + Math.round(fraction * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float start = positionOf(thumbs[0].getValue());
        float end = positionOf(thumbs[1].getValue());
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, trackPaint);
        canvas.drawLine(start, cy, end, cy, rangePaint);
        canvas.drawCircle(start, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(end, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - positionOf(thumbs[0].getValue()));
                float toEnd = Math.abs(x - positionOf(thumbs[1].getValue()));
                // On a tie, for example thumbs at the same spot, a touch left of them takes the
                // start thumb and any other touch takes the end thumb, so overlapping thumbs can
                // be pulled apart in either direction.
                draggedThumb = toStart < toEnd
                        || (toStart == toEnd && x < positionOf(thumbs[0].getValue())) ? 0 : 1;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point at once, not only after the first
                // move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb >= 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; MOVE events that come without a new DOWN are then ignored.
                draggedThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int value = valueAt(x);
        // The start never passes the end and the end never passes the start.
        if (draggedThumb == 0) {
            value = Math.min(value, thumbs[1].getValue());
        } else {
            value = Math.max(value, thumbs[0].getValue());
        }
        Thumb thumb = thumbs[draggedThumb];
        // Unchanged values are neither stored nor reported, so the listener sees only real
        // changes.
        if (value == thumb.getValue()) {
            return;
        }
        thumb.setValue(value);
        if (listener != null) {
            // Reports the value after the thumb's own clamp, which may differ from the computed
            // one.
            listener.onValueChanged(thumb, draggedThumb, thumb.getValue());
        }
    }
}
