/*
 * Draws a row of single-letter weekday initials, spaced evenly across the view's width, for the
 * top of a calendar. init loads the font, the short weekday names and the styled attributes once,
 * and initPaint builds a bold, centered paint from them. onSizeChanged records the size, which
 * onDraw splits into seven equal columns starting from the configured first day. In the layout
 * editor init returns at once, so none of these values are loaded.
 */
package com.ralvadex.dm.lib.commons.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.resources.AttrIds;
import app.resources.ColorResources;
import app.resources.DimenRes;
import app.resources.FontIds;
import app.resources.StyleRes;
import app.text.util.DateTimeFormats;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class WeekDayView extends View {


    protected Paint paint;
    /**
     * Day Title Text Size
     */
    protected int textSize;
    /**
     * Day Title Text Color
     */
    protected int dayNameColor;
    /**
     * Default Day Count
     */
    protected int dayCount = 7;
    /**
     * View Width
     */
    protected int width;
    /**
     * View height
     */
    protected int height;
    protected int textHeight;


    /**
     * Week Start Day
     */
    protected int firstDayOfWeek = 1;

    /**
     * Horizontal Padding
     */
    protected int monthHorizontalPadding;

    private Typeface typeface;

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private List<String> dayTitles;

    private List<String> getTitles() {
        String[] titles;
        // Locales whose name starts with "ar" take their names from an app string array instead of
        // DateFormatSymbols.
        if (Locale.getDefault().toString().startsWith("ar")) {
            titles = getResources().getStringArray(AttrIds.arabic_short_weekdays);
        } else {
            titles = new DateFormatSymbols().getShortWeekdays();
        }
        // Put Monday first, then drop the empty leading entry that ends up at index 6
        Collections.rotate(Arrays.asList(titles), -Calendar.MONDAY);
        // The rotation above works through a list view backed by titles, so it reorders the array
        // itself. Copying into a LinkedList gives a list that allows remove, which the fixed-size
        // Arrays.asList view would reject.
        List<String> textArray = new LinkedList<>(Arrays.asList(titles));
        textArray.remove(6);
        return textArray;
    }

    void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) return;
        typeface = ResourcesCompat.getFont(context, FontIds.default_font);
        dayTitles = getTitles();
        Resources resources = getResources();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleRes.WeekDayView);
        textSize = typedArray.getDimensionPixelSize(StyleRes.WeekDayView_wdv_textSizeDay, resources.getDimensionPixelSize(DimenRes.vertical_calendar_text_size_week_day));
        dayNameColor = typedArray.getColor(StyleRes.WeekDayView_wdv_colorDayName, resources.getColor(ColorResources.normal_day));


        monthHorizontalPadding = typedArray.getDimensionPixelSize(StyleRes.WeekDayView_wdv_monthHorizontalPadding, resources.getDimensionPixelOffset(DimenRes.vertical_calendar_month_horizontal_padding));

        // The attribute, or the DateTimeFormats fallback, is a 1-based index into dayTitles for
        // the first column: 1 starts at index 0 and 7 at index 6. The typed array is recycled only
        // after every attribute has been read.
        firstDayOfWeek = typedArray.getInt(StyleRes.WeekDayView_wdv_startWeek, DateTimeFormats.startOfWeek().getValue());
        typedArray.recycle();

        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        paint.setColor(dayNameColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);

        Rect bounds = new Rect();
        // The height of a capital letter serves as the height of every drawn initial, since each
        // one is a single upper-cased character.
        paint.getTextBounds("A", 0, 1, bounds);
        textHeight = bounds.height();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Places the baseline so that a letter textHeight tall is centered vertically: height 48
        // and textHeight 20 give 34.
        int textY = (height + textHeight) / 2;

        // The usable width is split into fourteen half-cells, and each letter is centered on an
        // odd one. Width 740 and padding 20 give 50, so x runs 70, 170, ... 670; integer division
        // drops any remainder.
        int cellWidth = (width - monthHorizontalPadding * 2) / (dayCount * 2);
        for (int i = 0; i < dayCount; i++) {
            // Rotates the columns so that column 0 shows the start day: firstDayOfWeek 7 gives
            // indexes 6, 0, 1, ..., 5.
            int calendarDay = (firstDayOfWeek + i - 1) % dayCount;
            int x = (2 * i + 1) * cellWidth + monthHorizontalPadding;
            canvas.drawText(dayTitles.get(calendarDay).toUpperCase(Locale.getDefault()).substring(0, 1), x, textY, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
    }


}
