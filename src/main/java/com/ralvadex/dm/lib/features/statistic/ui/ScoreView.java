/*
 * Draws a weekly score bar chart as a custom view and reports taps on a day. The constructor reads
 * the styled attributes into fields and builds the Paint objects from them. onSizeChanged caches
 * the view size, and every draw pass and touch mapping is computed from it. onDraw paints six
 * gridlines with 0–100 labels, one bar per entry with a positive value, and weekday and date
 * labels under each slot. A touch listener is attached only while a consumer is set. It stores the
 * touched column in selectedIndex, which drawDayLabels reads to circle that day, and on a short
 * tap passes the entry to the consumer.
 */
package com.ralvadex.dm.lib.features.statistic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.resources.ColorResources;
import app.resources.FontIds;
import app.resources.StyleRes;
import app.scorechart.ScoreHelper;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.TextStyle;

public class ScoreView extends View {

    /**
     * Receives the tapped day's entry. It is called only for entries with a value above zero.
     */
    private Consumer<ScoreChartValue> dayTouchConsumer;
    /**
     * Set only by onSizeChanged. Both are zero until the first layout, so drawing and touch
     * mapping assume a laid-out view.
     */
    private int width;
    private int height;
    private float paddingTop;
    private float paddingLeft;
    private float paddingRight;
    private float paddingBottom;
    private float paddingInnerHorizontal;

    private int lineColor;
    private float lineWidth;

    private float headerSize;
    private Typeface headerFont;
    private int headerColor;

    private int scoreColor;
    private float scoreWidth;
    private float scoreRadius;

    private float weekdayHeight;
    private float weekdaySize;
    private Typeface weekdayFont;
    private int weekdayColor;

    private float weekdayDisabledSize;
    private Typeface weekdayDisabledFont;
    private int weekdayDisabledColor;

    private float dayHeight;
    private float daySize;
    private Typeface dayFont;
    private int dayColor;

    private float dayDisabledSize;
    private Typeface dayDisabledFont;
    private int dayDisabledColor;

    private float emptyHeaderSize;
    private Typeface emptyHeaderFont;
    private int emptyHeaderColor;
    /**
     * Drawn centred in the chart whenever no bar is drawn. The sv_empty_header attribute can
     * replace it.
     */
    private String emptyText = "NO POINTS";

    protected Paint lininePaint;
    protected Paint weekdaysPaint;
    protected Paint weekdaysDissablePaint;
    protected Paint datesPaint;
    protected Paint datesDissablePaint;
    protected Paint scoresPaint;
    protected Paint headerPaint;
    protected Paint emptyHeaderPaint;

    /**
     * Slot i holds the bar and labels for the i-th day. Null entries leave an empty slot but still
     * take up horizontal space.
     */
    private List<ScoreChartValue> scores = new ArrayList<>();
    /**
     * Column index under the current touch, or -1 when nothing is pressed. The listener writes it
     * and drawDayLabels reads it.
     */
    private int selectedIndex = -1;
    private OnTouchListener touchListener = new OnTouchListener() {
        // Read once from the view's context when the listener is created. It bounds how far a
        // press may move and still count as a tap.
        private int touchSlop = ViewConfiguration.get(ScoreView.this.getContext()).getScaledTouchSlop();
        private float touchX;
        private float touchY;

        // Maps the touch-down x position to one of the seven day columns, or -1 outside the chart.
        private int columnAt() {
            // The space between the inner paddings is split into seven equal columns. Example:
            // width 1000, paddings 40/16, inner 4 gives 936 px, so each column is about 133.7 px.
            // It starts at x=44, and a touch at x=300 maps to (300-44)/133.7 = 1.9, which becomes
            // column 1.
            float columnWidth = (ScoreView.this.width - ScoreView.this.paddingLeft) - ScoreView.this.paddingRight - (ScoreView.this.paddingInnerHorizontal * 2.0f);
            float columnWidth2 = columnWidth / 7.0f;
            float padLeft = ScoreView.this.paddingLeft + ScoreView.this.paddingInnerHorizontal;
            float padRight = ((float) ScoreView.this.width) - ScoreView.this.paddingRight;
            float padInRight = ScoreView.this.paddingInnerHorizontal;
            float padIn = padRight - padInRight;
            float f = this.touchX;
            // Touches left of padLeft or right of padIn give -1. A touch exactly at padIn gives 7,
            // and dispatchDayClick's size check stops that index from reaching the list.
            return (f < padLeft || f > padIn) ? -1 : (int) ((f - padLeft) / columnWidth2);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            boolean result = true;
            int action = event.getAction();
            // Action 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
            // Returning true on down keeps the following events of the gesture coming to this
            // listener.
            if (action == 0) {
                this.touchX = event.getX();
                this.touchY = event.getY();
                // The press highlights its column at once by redrawing, before it is known whether
                // the gesture is a tap.
                ScoreView.this.selectedIndex = columnAt();
                ScoreView.this.invalidate();
            } else if (action == 1) {
                // A press that began outside the columns returns false on release and dispatches
                // nothing.
                if (ScoreView.this.selectedIndex < 0) {
                    result = false;
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // Only a release within the touch slop of the down point counts as a tap. A
                    // drag still clears the highlight below without notifying anyone.
                    if (isTapWithinSlop(this.touchX, x, this.touchY, y)) {
                        ScoreView.this.dispatchDayClick(ScoreView.this.selectedIndex);
                    }
                    if (ScoreView.this.selectedIndex != -1) {
                        ScoreView.this.selectedIndex = -1;
                        ScoreView.this.invalidate();
                    }
                }
            } else if (action == 3) {
                // A cancelled gesture only removes the highlight and never dispatches.
                if (ScoreView.this.selectedIndex != -1) {
                    ScoreView.this.selectedIndex = -1;
                    ScoreView.this.invalidate();
                }
            }
            return result;
        }

        private boolean isTapWithinSlop(float startX, float endX, float startY, float endY) {
            // Both the horizontal and the vertical distance must each be at most touchSlop. A
            // movement exactly equal to the slop still counts as a tap.
            return !(Math.abs(startX - endX) > ((float) this.touchSlop)) && !(Math.abs(startY - endY) > ((float) this.touchSlop));
        }
    };

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor attributes are not read and the paints stay unset.
        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layers: gridlines first, then bars over them, then labels and the
        // selection ring on top.
        drawAxis(canvas);
        drawScores(canvas);
        drawDayLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With no exact size the view asks for 100 px, capped by the AT_MOST limit. With UNSPECIFIED it asks for
        // exactly 100.
        if (widthMode != MeasureSpec.EXACTLY) {
            measuredWidth = widthMode == MeasureSpec.AT_MOST ? Math.min(100, widthSize) : 100;
        } else {
            measuredWidth = widthSize;
        }
        int measuredHeight;
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = heightMode == MeasureSpec.AT_MOST ? Math.min(100, heightSize) : 100;
        } else {
            measuredHeight = heightSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // These cached sizes feed drawAxis, drawScores, drawDayLabels and columnAt.
        this.width = w;
        this.height = h;
    }

    public void setOnDayScoreTouch(Consumer<ScoreChartValue> consumer) {
        this.dayTouchConsumer = consumer;
        // Removing the consumer also removes the touch listener, so no column can be selected or
        // highlighted.
        if (consumer != null) {
            setOnTouchListener(this.touchListener);
        } else {
            setOnTouchListener(null);
        }
    }

    public void setScore(List<ScoreChartValue> newScores) {
        // The list is copied, so later changes to the caller's list do not show until setScore is
        // called again. postInvalidate may be called off the UI thread.
        this.scores = new ArrayList<>(newScores);
        postInvalidate();
    }

    private void drawScores(Canvas canvas) {
        // The plot area's bottom sits above the weekday and date label bands. Example: height 400
        // with bottom 24, day 16 and weekday 30 gives chartBottom 330. With top padding 32,
        // chartHeight is 298.
        float chartBottom = this.height - this.paddingBottom - this.dayHeight - this.weekdayHeight;
        float chartHeight = chartBottom - this.paddingTop;
        // Seven bar centres are spaced so the first and last bars touch the inner padding edges.
        // Example: width 1000 gives (1000-40-16-8-8)/6 ≈ 154.7, with centres from 48 to 976.
        float step = (this.width - this.paddingLeft - this.paddingRight - this.paddingInnerHorizontal * 2.0f - this.scoreWidth) / 6.0f;
        boolean isEmpty = true;
        float centerX = this.paddingLeft + this.paddingInnerHorizontal + this.scoreWidth / 2.0f;
        for (int i = 0; i < this.scores.size(); i++) {
            // Null entries and values of zero or below draw no bar, but centerX still advances
            // below so later bars keep their slots.
            if (this.scores.get(i) != null && this.scores.get(i).getValue() > 0.0f) {
                float value = this.scores.get(i).getValue();
                float left = centerX - this.scoreWidth / 2.0f;
                float right = centerX + this.scoreWidth / 2.0f;
                // Values are on a 0–100 scale. Example: 50 with chartHeight 298 puts the top at
                // 330-149 = 181, and 100 reaches paddingTop.
                float top = chartBottom - ((chartHeight * value) / 100.0f);
                float radius = this.scoreRadius;
                Path path = createBarPath(left, top, right, chartBottom, radius, radius, true, true, false, false);
                // Each bar's colour comes from ScoreHelper for its value, replacing the paint's
                // initial scoreColor.
                this.scoresPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), ScoreHelper.getScoreColor(value).intValue()));
                canvas.drawPath(path, this.scoresPaint);
                isEmpty = false;
            }
            centerX += step;
        }
        if (isEmpty) {
            Paint paint = this.emptyHeaderPaint;
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the text is vertically centred on the chart's middle.
            float centerY = (int) (chartBottom - chartHeight / 2.0f - (paint.descent() + paint.ascent()) / 2.0f);
            canvas.drawText(this.emptyText, (float) (this.width / 2), centerY, this.emptyHeaderPaint);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleRes.ScoreView);
        // Every dimension falls back to a dp default converted with dpToPx. Colours fall back to
        // app colour resources, and a missing font falls back to the default font resource.
        this.paddingTop = attributes.getDimension(StyleRes.ScoreView_sv_padding_top, dpToPx(32.0f));
        this.paddingLeft = attributes.getDimension(StyleRes.ScoreView_sv_padding_left, dpToPx(40.0f));
        this.paddingRight = attributes.getDimension(StyleRes.ScoreView_sv_padding_right, dpToPx(16.0f));
        this.paddingBottom = attributes.getDimension(StyleRes.ScoreView_sv_padding_bottom, dpToPx(24.0f));
        this.paddingInnerHorizontal = attributes.getDimension(StyleRes.ScoreView_sv_padding_inner_horizontal, dpToPx(4.0f));
        this.lineColor = attributes.getColor(StyleRes.ScoreView_sv_line_color, resolveColor(ColorResources.bg_avatar));
        this.lineWidth = attributes.getDimension(StyleRes.ScoreView_sv_line_width, dpToPx(1.0f));
        this.headerSize = attributes.getDimension(StyleRes.ScoreView_sv_score_header_size, dpToPx(14.0f));
        this.headerFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_score_header_font));
        this.headerColor = attributes.getColor(StyleRes.ScoreView_sv_score_header_color, resolveColor(ColorResources.txt_secondary));
        this.scoreColor = attributes.getColor(StyleRes.ScoreView_sv_score_color, resolveColor(ColorResources.ic_brand));
        this.scoreWidth = attributes.getDimension(StyleRes.ScoreView_sv_score_width, dpToPx(8.0f));
        this.scoreRadius = attributes.getDimension(StyleRes.ScoreView_sv_score_radius, dpToPx(6.0f));
        this.weekdayHeight = attributes.getDimension(StyleRes.ScoreView_sv_weekday_height, dpToPx(30.0f));
        this.weekdaySize = attributes.getDimension(StyleRes.ScoreView_sv_weekday_size, dpToPx(14.0f));
        this.weekdayFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_weekday_font));
        this.weekdayColor = attributes.getColor(StyleRes.ScoreView_sv_weekday_color, resolveColor(ColorResources.dark));
        this.weekdayDisabledSize = attributes.getDimension(StyleRes.ScoreView_sv_weekday_disable_size, dpToPx(14.0f));
        this.weekdayDisabledFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_weekday_disable_font));
        this.weekdayDisabledColor = attributes.getColor(StyleRes.ScoreView_sv_weekday_disable_color, resolveColor(ColorResources.txt_disabled));
        this.dayHeight = attributes.getDimension(StyleRes.ScoreView_sv_day_height, dpToPx(16.0f));
        this.daySize = attributes.getDimension(StyleRes.ScoreView_sv_day_size, dpToPx(14.0f));
        this.dayFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_day_font));
        this.dayColor = attributes.getColor(StyleRes.ScoreView_sv_day_color, resolveColor(ColorResources.txt_secondary));
        this.dayDisabledSize = attributes.getDimension(StyleRes.ScoreView_sv_day_disable_size, dpToPx(14.0f));
        this.dayDisabledFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_day_disable_font));
        this.dayDisabledColor = attributes.getColor(StyleRes.ScoreView_sv_day_disable_color, resolveColor(ColorResources.txt_disabled));
        this.emptyHeaderSize = attributes.getDimension(StyleRes.ScoreView_sv_empty_header_size, dpToPx(14.0f));
        this.emptyHeaderFont = resolveTypeface(attributes.getString(StyleRes.ScoreView_sv_empty_header_font));
        this.emptyHeaderColor = attributes.getColor(StyleRes.ScoreView_sv_empty_header_color, resolveColor(ColorResources.txt_soft));
        String textOverride = attributes.getString(StyleRes.ScoreView_sv_empty_header);
        if (textOverride != null) {
            this.emptyText = textOverride;
        }
        // The TypedArray is recycled once all values are copied into fields. initPaints must run
        // after that, because each Paint takes the field values at creation and later field
        // changes do not reach it.
        attributes.recycle();
        initPaints();
    }

    private void drawAxis(Canvas canvas) {
        float chartBottom = this.height - this.paddingBottom - this.dayHeight - this.weekdayHeight;
        float y = chartBottom;
        // The plot height is split into five bands, so six lines run from chartBottom up to
        // paddingTop. Example: a height of 298 gives 59.6 px between lines.
        float oneUnit = (chartBottom - this.paddingTop) / 5.0f;
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(this.paddingLeft, y, ((float) this.width) - this.paddingRight, y, this.lininePaint);
            int textY = (int) (y - (this.headerPaint.descent() + this.headerPaint.ascent()) / 2.0f);
            // The labels read 0, 20, 40, 60, 80 and 100 from bottom to top. Each is centred
            // horizontally in the left padding and vertically on its line.
            canvas.drawText(String.valueOf((i * 100) / 5), this.paddingLeft / 2.0f, textY, this.headerPaint);
            y -= oneUnit;
        }
    }

    private void dispatchDayClick(int index) {
        Consumer<ScoreChartValue> consumer = this.dayTouchConsumer;
        // The index must be inside the list, and the entry must exist and have a positive value.
        // Taps on empty or zero-score days are ignored.
        if (consumer != null && this.scores.size() > index && this.scores.get(index) != null && this.scores.get(index).getValue() > 0.0f) {
            consumer.accept(this.scores.get(index));
        }
    }

    private void initPaints() {
        // Eight paints are built: stroke for gridlines and the selection ring, fill for bars, and
        // centre-aligned text paints for every label style.
        Paint paint = new Paint();
        this.lininePaint = paint;
        paint.setAntiAlias(true);
        this.lininePaint.setStyle(Style.STROKE);
        this.lininePaint.setColor(this.lineColor);
        this.lininePaint.setStrokeWidth(this.lineWidth);
        Paint paint2 = new Paint();
        this.weekdaysPaint = paint2;
        paint2.setAntiAlias(true);
        this.weekdaysPaint.setTextSize(this.weekdaySize);
        this.weekdaysPaint.setColor(this.weekdayColor);
        this.weekdaysPaint.setTypeface(this.weekdayFont);
        this.weekdaysPaint.setTextAlign(Align.CENTER);
        Paint paint3 = new Paint();
        this.weekdaysDissablePaint = paint3;
        paint3.setAntiAlias(true);
        this.weekdaysDissablePaint.setTextSize(this.weekdayDisabledSize);
        this.weekdaysDissablePaint.setColor(this.weekdayDisabledColor);
        this.weekdaysDissablePaint.setTypeface(this.weekdayDisabledFont);
        this.weekdaysDissablePaint.setTextAlign(Align.CENTER);
        Paint paint4 = new Paint();
        this.datesPaint = paint4;
        paint4.setAntiAlias(true);
        this.datesPaint.setTextSize(this.daySize);
        this.datesPaint.setColor(this.dayColor);
        this.datesPaint.setTypeface(this.dayFont);
        this.datesPaint.setTextAlign(Align.CENTER);
        Paint paint5 = new Paint();
        this.datesDissablePaint = paint5;
        paint5.setAntiAlias(true);
        this.datesDissablePaint.setTextSize(this.dayDisabledSize);
        this.datesDissablePaint.setColor(this.dayDisabledColor);
        this.datesDissablePaint.setTypeface(this.dayDisabledFont);
        this.datesDissablePaint.setTextAlign(Align.CENTER);
        Paint paint6 = new Paint();
        this.scoresPaint = paint6;
        paint6.setAntiAlias(true);
        this.scoresPaint.setStyle(Style.FILL);
        this.scoresPaint.setColor(this.scoreColor);
        Paint paint7 = new Paint();
        this.headerPaint = paint7;
        paint7.setAntiAlias(true);
        this.headerPaint.setTextSize(this.headerSize);
        this.headerPaint.setColor(this.headerColor);
        this.headerPaint.setTypeface(this.headerFont);
        this.headerPaint.setTextAlign(Align.CENTER);
        Paint paint8 = new Paint();
        this.emptyHeaderPaint = paint8;
        paint8.setAntiAlias(true);
        this.emptyHeaderPaint.setTextSize(this.emptyHeaderSize);
        this.emptyHeaderPaint.setColor(this.emptyHeaderColor);
        this.emptyHeaderPaint.setTypeface(this.emptyHeaderFont);
        this.emptyHeaderPaint.setTextAlign(Align.CENTER);
    }

    private void drawDayLabels(Canvas canvas) {
        float cx = this.paddingLeft + this.paddingInnerHorizontal + this.scoreWidth / 2.0f;
        float step = (this.width - this.paddingLeft - this.paddingRight - this.paddingInnerHorizontal * 2.0f - this.scoreWidth) / 6.0f;
        // The weekday row is centred in the weekdayHeight band. The date row is centred in the
        // dayHeight band directly above the bottom padding.
        float weekdayCenterY = this.height - this.paddingBottom - this.dayHeight - this.weekdayHeight / 2.0f;
        float cy = this.height - this.paddingBottom - this.dayHeight / 2.0f;
        // Both rows are centred with headerPaint's font metrics rather than their own paint's, and
        // the baseline is truncated to whole pixels.
        float weekdayBaseline = (int) (weekdayCenterY - (this.headerPaint.descent() + this.headerPaint.ascent()) / 2.0f);
        float dayBaseline = (int) (cy - (this.headerPaint.descent() + this.headerPaint.ascent()) / 2.0f);
        int i = 0;
        while (i < this.scores.size()) {
            // Like drawScores, null entries draw nothing, but the x position still advances.
            if (this.scores.get(i) == null) {
                cx += step;
                i++;
                continue;
            }
            String dayName = this.scores.get(i).getDate().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
            String dayIndex = "" + this.scores.get(i).getDate().getDayOfMonth();
            // Days without a positive score use the disabled paints, matching the days that
            // drawScores leaves without a bar.
            if (this.scores.get(i).getValue() <= 0.0f) {
                canvas.drawText(dayName, cx, weekdayBaseline, this.weekdaysDissablePaint);
                canvas.drawText(dayIndex, cx, dayBaseline, this.datesDissablePaint);
            } else {
                canvas.drawText(dayName, cx, weekdayBaseline, this.weekdaysPaint);
                canvas.drawText(dayIndex, cx, dayBaseline, this.datesPaint);
            }
            // The selected column index is compared with the entry's slot index. The ring is a
            // stroked oval of radius 16 dp around the date label centre.
            if (i == this.selectedIndex) {
                float circleSize = dpToPx(16.0f);
                canvas.drawOval(new RectF(cx - circleSize, cy - circleSize, cx + circleSize, circleSize + cy), this.lininePaint);
            }
            cx += step;
            i++;
        }
    }

    // Builds a rectangle path whose corners are each either rounded or square.
    public Path createBarPath(float left, float top, float right, float bottom, float rx, float ry, boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        // Negative radii become 0. Radii are then capped at half the width or height, so opposite
        // corners never overlap. Example: scoreWidth 8 with radius 6 gives rx 4, the full width.
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float barWidth = right - left;
        float barHeight = bottom - top;
        float halfWidth = barWidth / 2.0f;
        if (rx > halfWidth) {
            rx = halfWidth;
        }
        float halfHeight = barHeight / 2.0f;
        if (ry > halfHeight) {
            ry = halfHeight;
        }
        float widthMinusCorners = barWidth - rx * 2.0f;
        float heightMinusCorners = barHeight - (2.0f * ry);
        // The path starts on the right edge, ry below the top, and runs counterclockwise. It goes
        // top-right, top-left, down the left side, bottom-left, bottom-right, and back up.
        path.moveTo(right, top + ry);
        if (tr) {
            // A quadratic curve with its control point at the corner rounds the corner. The square
            // branch reaches the same end point with two straight lines, so later segments line up
            // either way.
            path.rQuadTo(0.0f, -ry, -rx, -ry);
        } else {
            path.rLineTo(0.0f, -ry);
            path.rLineTo(-rx, 0.0f);
        }
        path.rLineTo(-widthMinusCorners, 0.0f);
        if (tl) {
            path.rQuadTo(-rx, 0.0f, -rx, ry);
        } else {
            path.rLineTo(-rx, 0.0f);
            path.rLineTo(0.0f, ry);
        }
        path.rLineTo(0.0f, heightMinusCorners);
        if (bl) {
            path.rQuadTo(0.0f, ry, rx, ry);
        } else {
            path.rLineTo(0.0f, ry);
            path.rLineTo(rx, 0.0f);
        }
        path.rLineTo(widthMinusCorners, 0.0f);
        if (br) {
            path.rQuadTo(rx, 0.0f, rx, -ry);
        } else {
            path.rLineTo(rx, 0.0f);
            path.rLineTo(0.0f, -ry);
        }
        path.rLineTo(0.0f, -heightMinusCorners);
        path.close();
        return path;
    }

    public void setWeek(LocalDateTime firstDayOfWeek) {
        this.scores = new ArrayList<>();
        // Replaces any previous scores with seven consecutive days from firstDayOfWeek, all with
        // value 0. Every label is drawn disabled, no bars appear, and emptyText is shown.
        for (int i = 0; i < 7; i++) {
            this.scores.add(new ScoreChartValue(firstDayOfWeek.plusDays(i), 0.0f));
        }
        postInvalidate();
    }

    private int resolveColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(getContext(), colorRes);
    }

    private Typeface resolveTypeface(String font) {
        if (font != null) {
            // A font name from attributes is looked up as a family name. Otherwise the app's
            // default font resource is used.
            return Typeface.create(font, Typeface.NORMAL);
        }
        return Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(getContext(), FontIds.default_font), Typeface.NORMAL);
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero to whole pixels. Example: density 2.625 × 6 dp = 15.75, plus
        // 0.5 gives 16.25, which becomes 16 px.
        return (int) (density * dp + (dp >= 0.0f ? 1 : -1) * 0.5f);
    }
}
