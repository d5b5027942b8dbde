/*
 * Draws one month as a single horizontal strip of day cells and turns taps on it into day
 * selections. Each cell shows a short weekday name above its day number. A caller passes year,
 * month, selection and limits through setMonthParams, which works out today's position, the month
 * length and the cell count. onMeasure sizes the strip from that count, drawDays paints it, and
 * getDayAtPoint maps a touch back to a date using the same cell width and start day. A tapped day
 * reaches the OnDayClickListener only after passing the past-day, min/max and weekday-mask checks
 * in onDayClicked. Text sizes, header height and circle radius are static, so all instances share
 * the values read by the most recently constructed view.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.horizontal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import app.resources.ColorResources;
import app.resources.DimenRes;
import app.resources.StyleRes;

import com.ralvadex.dm.lib.commons.ui.calendar.CalendarUtils;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A calendar-like view displaying a specified month and the appropriate selectable day numbers
 * within the specified month.
 */
@SuppressLint("ViewConstructor")
class HorizontalMonthView extends View {

    /**
     * Map keys read by setMonthParams, so callers must use these exact strings. The selection and
     * min/max keys are optional, and a field keeps its previous value when its key is absent.
     */
    private static final String KEY_SELECTED_BEGIN_DAY = "selected_begin_day";
    private static final String KEY_SELECTED_BEGIN_MONTH = "selected_begin_month";
    private static final String KEY_SELECTED_BEGIN_YEAR = "selected_begin_year";
    private static final String KEY_MIN_DAY = "min_day";
    private static final String KEY_MAX_DAY = "max_day";

    /**
     * KEY_YEAR and KEY_MONTH are read on every setMonthParams call. KEY_START_DAY is optional and
     * sets the first day drawn in the strip.
     */
    private static final String KEY_START_DAY = "start_day";
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";

    /**
     * These are static, so each constructor overwrites them for every existing instance of this
     * class.
     */
    protected static int headerMonthHeight;
    protected static int textSizeDay;
    protected static int textSizeDayName;
    protected static int selectedDayRadius;

    /**
     * Starts as the styled height; onSizeChanged replaces it with the height the view was actually
     * given.
     */
    protected int calendarHeight;

    /**
     * Width of one day cell in px. Measuring, drawing and hit-testing all use it, so they stay
     * aligned only while it is unchanged.
     */
    protected int dayWidth;

    private OnDayClickListener listener;

    protected int year;
    protected int month;

    /**
     * -1 means no selection. drawDays highlights a day only when all three values match the shown
     * day, month and year.
     */
    protected int selectedBeginDay = -1;
    protected int selectedBeginMonth = -1;
    protected int selectedBeginYear = -1;

    /**
     * Recomputed by setMonthParams. It becomes true, with todayNumber set to today's day of the
     * month, only when the shown month contains today.
     */
    protected boolean hasToday = false;
    protected int todayNumber = -1;

    // the min and max days enabled
    protected int minDay = -1;
    /**
     * Both bounds are exclusive: days at or below minDay and at or above maxDay are dimmed and
     * ignore taps. -1 switches a bound off, so minDay 9 with maxDay -1 enables day 10 onward.
     */
    protected int maxDay = -1;
    // the maximum number of days in a month
    protected int maxDaysPerMonth = 31;
    /**
     * setMonthParams replaces this with the real month length, and drawDays loops up to it.
     */
    protected int daysInMonth = maxDaysPerMonth;
    // don't draw day before startDay
    protected int startDay = 1;
    // initialized to enable every day of the week
    protected int enabledDaysMask = 0xFFFFFFFF;

    protected boolean highlightToday;

    protected int colorCurrentDay;
    protected int colorDayName;
    protected int colorNormalDay;
    protected int colorDisabledDay;
    protected int colorSelectedBackground;

    protected Paint selectedPaint;
    protected Paint dayNamePaint;
    protected Paint dayPaint;

    // number of cells on current view
    private int numCells = 31;

    /**
     * Short weekday pattern in the default locale at construction time; drawDays uppercases what
     * it produces.
     */
    private DateTimeFormatter weekdayFormatter = DateTimeFormatter.ofPattern("EE", Locale.getDefault());
    /**
     * Captured once at construction. Every comparison with today, for the highlight and for
     * rejecting past days, uses this value.
     */
    final LocalDate today;
    /**
     * setMonthParams replaces this with the first day of the shown month, and getMonthTitle
     * formats it.
     */
    private LocalDate firstOfMonth = LocalDate.now();
    private String monthTitle;
    /**
     * Read once from the resource configuration; drawDays uses it to mirror the x positions of the
     * cells.
     */
    private int layoutDirection;

    /**
     * Each styled attribute falls back to the matching app resource when the TypedArray doesn't
     * define it.
     */
    public HorizontalMonthView(Context context, TypedArray typedArray) {
        super(context);

        Resources res = context.getResources();

        today = LocalDate.now(ZoneId.systemDefault());

        colorCurrentDay = typedArray.getColor(StyleRes.HorizontalDayPickerView_HDP_colorCurrentDay,
                res.getColor(ColorResources.normal_day));

        colorDayName = typedArray.getColor(StyleRes.HorizontalDayPickerView_HDP_colorDayName,
                res.getColor(ColorResources.txt_soft));

        colorNormalDay = typedArray.getColor(StyleRes.HorizontalDayPickerView_HDP_colorNormalDay,
                res.getColor(ColorResources.normal_day));

        colorDisabledDay = typedArray.getColor(StyleRes.HorizontalDayPickerView_HDP_colorDisableDay,
                res.getColor(ColorResources.disable_day));

        colorSelectedBackground = typedArray.getColor(StyleRes.HorizontalDayPickerView_HDP_colorSelectedDayBackground,
                res.getColor(ColorResources.selected_day_background));

        textSizeDay = typedArray.getDimensionPixelSize(StyleRes.HorizontalDayPickerView_HDP_textSizeDay,
                res.getDimensionPixelSize(DimenRes.horizontal_calendar_text_size_day));

        textSizeDayName = typedArray.getDimensionPixelSize(StyleRes.HorizontalDayPickerView_HDP_textSizeDayName,
                res.getDimensionPixelSize(DimenRes.horizontal_calendar_text_size_week_day));

        headerMonthHeight = typedArray.getDimensionPixelOffset(StyleRes.HorizontalDayPickerView_HDP_headerMonthHeight,
                res.getDimensionPixelOffset(DimenRes.horizontal_calendar_month_height));

        selectedDayRadius = typedArray.getDimensionPixelSize(StyleRes.HorizontalDayPickerView_HDP_selectedDayRadius,
                res.getDimensionPixelOffset(DimenRes.horizontal_calendar_selected_day_radius));

        calendarHeight = typedArray.getDimensionPixelSize(StyleRes.HorizontalDayPickerView_HDP_calendarHeight,
                res.getDimensionPixelOffset(DimenRes.horizontal_calendar_height));

        dayWidth = typedArray.getDimensionPixelOffset(StyleRes.HorizontalDayPickerView_HDP_day_width,
                res.getDimensionPixelOffset(DimenRes.horizontal_calendar_day_width));

        layoutDirection = res.getConfiguration().getLayoutDirection();

        // Must run last, because initPaints reads the colours and text sizes assigned above.
        initPaints();
    }

    /**
     * Drops the tap silently if any check fails, and does nothing at all when no listener is set.
     */
    private void onDayClicked(LocalDate day) {
        if (listener != null) {
            // days before today in the current month can't be selected
            if (day.getMonthValue() == today.getMonthValue() && day.getYear() == today.getYear() && day.getDayOfMonth() < today.getDayOfMonth()) {
                return;
            }

            // check if day is not max or min day
            if (day.getDayOfMonth() <= minDay || (maxDay != -1 && day.getDayOfMonth() >= maxDay)) {
                return;
            }

            // cant select disabled days
            if (!isSelectable(day)) {
                return;
            }

            // Only a day that passes the past-day, bounds and weekday checks reaches the listener.
            listener.onDayClick(this, day);
        }
    }

    /**
     * Gets the number of cells with day number on same row. Days are displayed horizontally starting from startDay
     * Example: On february, if startDay is 1, then the full month will be visible in a row, otherwise if startDay
     * is 28 then numCells would be 1 (or 2 in a leap year).
     *
     * @return the number of cells that contain a day on same row
     */
    private int computeNumCells() {
        // Reads the year and month assigned by setMonthParams, which is the only caller here.
        LocalDate firstDay = LocalDate.of(year, month, 1);

        return firstDay.getMonth().length(firstDay.isLeapYear()) - startDay + 1;
    }

    public String getMonthTitle() {
        // The title is cached. Only reset clears it, so calling setMonthParams alone leaves the
        // earlier month's title in place.
        if (monthTitle != null) {
            return monthTitle;
        }

        // The year is left out only when the shown month falls in 2018; for any other year it is
        // included.
        int dateFormat = firstOfMonth.getYear() != 2018
                ? DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR
                : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR;

        // Passing the same start and end millis formats a single date, and the flags keep only the
        // month and, where chosen, the year.
        long firstOfMonthMillis = firstOfMonth.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        StringBuilder titleBuilder = new StringBuilder(DateUtils.formatDateRange(getContext(), firstOfMonthMillis,
                firstOfMonthMillis, dateFormat).toLowerCase());
        // Everything is lowercased, then only the first character is capitalised, so a result like
        // "MARCH 2024" becomes "March 2024".
        titleBuilder.setCharAt(0, Character.toUpperCase(titleBuilder.charAt(0)));
        monthTitle = titleBuilder.toString();

        return monthTitle;
    }

    /**
     * Returns the view to a full 31-cell strip starting at day 1 and drops the cached title.
     * requestLayout makes onMeasure run again with the new cell count.
     */
    public void reset() {
        numCells = 31;
        startDay = 1;
        monthTitle = null;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: the width is cells times cell width, for example 31
        // × 48 px = 1488 px.
        setMeasuredDimension(dayWidth * numCells, calendarHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps calendarHeight in step with the real height, so later measures report that height.
        this.calendarHeight = h;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting selects a day; down and move events are ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            LocalDate day = getDayAtPoint(event.getX(), event.getY());
            if (day != null) {
                onDayClicked(day);
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture, and
        // so ACTION_UP, coming to this view.
        return true;
    }

    /**
     * dayPaint gets no colour or typeface here because drawDays sets them again for each day.
     */
    protected void initPaints() {
        selectedPaint = new Paint();
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(colorSelectedBackground);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAlpha(255);

        dayNamePaint = new Paint();
        dayNamePaint.setAntiAlias(true);
        dayNamePaint.setTextSize(textSizeDayName);
        dayNamePaint.setColor(colorDayName);
        dayNamePaint.setStyle(Paint.Style.FILL);
        dayNamePaint.setTextAlign(Paint.Align.CENTER);

        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setTextSize(textSizeDay);
        dayPaint.setStyle(Paint.Style.FILL);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setFakeBoldText(false);
    }

    private boolean isSelectable(LocalDate time) {
        // -1 is the all-bits default, so every weekday is enabled without any bit test.
        if (enabledDaysMask == -1) {
            return true;
        }

        // Shift binds tighter than &. Bit n stands for ISO day-of-week n (1 = Monday … 7 =
        // Sunday). With mask 0x3E (bits 1–5), Saturday tests 1 << 6 = 64, gets 0 and is rejected.
        if ((1 << time.getDayOfWeek().getValue() & enabledDaysMask) == 0) {
            return false;
        }

        return true;
    }

    private boolean isSameDay(int day, LocalDate today) {
        // Compares only the day number given against the shown year and month, not against a full
        // date.
        return year == today.getYear() && month == today.getMonthValue() && day == today.getDayOfMonth();
    }

    /**
     * Draws the day number and weekday name of each day of the month according to the latest set parameters.
     * It handles drawing the highlight for a selected day (if any), highlighting the text for "today" (if set),
     * and dimming any days that are outside the min/max day constraints or not enabled.
     *
     * @param canvas the canvas from onDraw method
     */
    protected void drawDays(Canvas canvas) {
        // Vertical offsets are given in dp and converted to px on every draw.
        final int paddingOffsetY = CalendarUtils.dpToPx(getContext(), 24);
        final int paddingOffsetX = 0;
        final int paddingDay = CalendarUtils.dpToPx(getContext(), 36);

        // Day numbers sit 18 dp + 24 dp below the header and weekday names 12 dp below it, so each
        // name is drawn above its number. paddingOffsetX is 0 and adds nothing.
        int dayNumY = headerMonthHeight + paddingDay / 2 + paddingOffsetY + paddingOffsetX;
        int dayNameY = headerMonthHeight + CalendarUtils.dpToPx(getContext(), 24) / 2;

        int dayCount = 0;

        // Days from startDay onward fill consecutive cells starting at cell 0; getDayAtPoint
        // reverses this mapping.
        for (int day = startDay; day <= daysInMonth; day++) {
            // Centre of cell dayCount is dayWidth * dayCount + dayWidth / 2, for example 24, 72
            // and 120 px for 48 px cells.
            int dayX = (dayWidth + dayWidth * 2 * dayCount) / 2;

            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // Mirrors the centre, so in right-to-left layouts the first drawn day sits at the
                // right edge.
                dayX = getWidth() - dayX;
            }

            if (month == selectedBeginMonth && selectedBeginDay == day && selectedBeginYear == year) {
                // The circle is drawn before the text so the number appears on top of it.
                drawSelectedCircle(canvas, dayX, dayNumY);
            }

            //draw today color
            if (highlightToday && hasToday && todayNumber == day) {
                dayPaint.setColor(colorCurrentDay);
                dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //disabled days, min day or max day
            } else if ((minDay != -1 && day <= minDay) || (maxDay != -1 && day >= maxDay) || !isSelectable(LocalDate.of(year, month, day))) {
                dayPaint.setColor(colorDisabledDay);
                dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                dayPaint.setColor(colorNormalDay);
                dayPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            //draw selected color (override)
            if (month == selectedBeginMonth && selectedBeginDay == day && selectedBeginYear == year) {
                // White text on the filled circle overrides any colour chosen above.
                dayPaint.setColor(Color.WHITE);
            }

            String dayString = String.format(Locale.getDefault(), "%d", day);
            canvas.drawText(dayString, dayX, dayNumY, dayPaint);
            // Weekday names always use dayNamePaint and are never dimmed or highlighted.
            String dayTextString = LocalDate.of(year, month, day).format(weekdayFormatter).toUpperCase();
            canvas.drawText(dayTextString, dayX, dayNameY, dayNamePaint);

            dayCount++;
        }
    }

    private void drawSelectedCircle(Canvas canvas, int x, int y) {
        // drawText's y is the text baseline, so the circle centre is raised by a third of the text
        // size, for example 14 px for 42 px text.
        int offsetY = textSizeDay / 3;
        canvas.drawCircle(x, y - offsetY, selectedDayRadius, selectedPaint);
    }

    public LocalDate getDayAtPoint(float x, float y) {
        // Uses the view's own layout direction and mirrors x the same way drawDays mirrors the
        // cell centres.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            x = getWidth() - x;
        }

        // touches inside the header don't hit a day
        if (y < headerMonthHeight) {
            return null;
        }

        // Integer division picks the cell: with 48 px cells and startDay 10, x = 100 gives 100 /
        // 48 = 2, so day 12.
        int day = (((int) (x)) / dayWidth) + startDay;

        // Rejects an invalid month and any position past the month's last day, for example a point
        // beyond the last drawn cell.
        if (month > 12 || month < 1 || CalendarUtils.getDaysInMonth(month, year) < day || day < 1) {
            return null;
        }

        return LocalDate.of(year, month, day);
    }

    /**
     * Sets all the required fields for the month view.
     *
     * @param params (Map<String, Integer>)
     *               <p>The map must contain the following keys:
     *               <uL>
     *               <li>{@link #KEY_YEAR}</li>
     *               <li>{@link #KEY_MONTH}</li>
     *               </uL></p>
     */
    @SuppressLint ("WrongConstant")
    public void setMonthParams(HashMap<String, Integer> params) {
        // Throws only when both keys are missing.
        if (!params.containsKey(KEY_MONTH) && !params.containsKey(KEY_YEAR)) {
            throw new InvalidParameterException(
                    "You must specify month and year for this view");
        }

        // The whole parameter map is stored as the view's tag.
        setTag(params);
        // We keep the current value for any params not present
        if (params.containsKey(KEY_SELECTED_BEGIN_DAY)) {
            selectedBeginDay = params.get(KEY_SELECTED_BEGIN_DAY);
        }

        if (params.containsKey(KEY_SELECTED_BEGIN_MONTH)) {
            selectedBeginMonth = params.get(KEY_SELECTED_BEGIN_MONTH);
        }

        if (params.containsKey(KEY_SELECTED_BEGIN_YEAR)) {
            selectedBeginYear = params.get(KEY_SELECTED_BEGIN_YEAR);
        }

        if (params.containsKey(KEY_START_DAY)) {
            startDay = params.get(KEY_START_DAY);
        }

        // year and month are not "keep last value" parameters.
        month = params.get(KEY_MONTH);
        year = params.get(KEY_YEAR);

        // Cleared before the scan so a month without today doesn't keep the previous month's flag.
        hasToday = false;
        todayNumber = -1;

        firstOfMonth = LocalDate.of(year, month, 1);

        if (params.containsKey(KEY_MIN_DAY)) {
            minDay = params.get(KEY_MIN_DAY);
        }

        if (params.containsKey(KEY_MAX_DAY)) {
            maxDay = params.get(KEY_MAX_DAY);
        }

        daysInMonth = CalendarUtils.getDaysInMonth(month, year);

        // Sets the current day, if exist
        for (int dayCounter = 0; dayCounter < daysInMonth; dayCounter++) {
            // Checks each day from 1 to daysInMonth against the captured today; at most one day
            // can match.
            int day = dayCounter + 1;
            if (isSameDay(day, today)) {
                hasToday = true;
                todayNumber = day;
            }
        }

        // The new width takes effect at the next measure pass, which this method does not request
        // itself.
        numCells = computeNumCells();
    }

    /**
     * -1, which is 0xFFFFFFFF, enables every weekday; any other value is tested bit by bit in
     * isSelectable.
     */
    public void setEnabledDays(int value) {
        this.enabledDaysMask = value;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the view and the date only after the date has passed every check in onDayClicked.
     */
    public interface OnDayClickListener {
        void onDayClick(HorizontalMonthView view, LocalDate day);
    }
}
