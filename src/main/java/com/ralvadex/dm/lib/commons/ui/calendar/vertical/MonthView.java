/*
 * Draws one month of a vertical date picker as a custom Android View: a header with the month
 * title, optional weekday names, and a grid of day numbers laid out in week rows. setParams must
 * run before the view is measured or drawn, because it supplies the month, year, selection, day
 * limits and week start, and it derives the first-day offset and row count that onMeasure,
 * drawDays and getDayAtPoint all rely on. onDraw paints selection end days with circles and
 * half-bands and the days between them with a continuous band, mirroring positions for
 * right-to-left layouts. A tap is mapped back to a date by getDayAtPoint and passed to the
 * OnDayClickListener unless the min/max day limits disable it.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.vertical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.resources.ColorResources;
import app.resources.DimenRes;
import app.resources.FontIds;
import app.resources.StyleRes;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.ui.calendar.CalendarUtils;

import java.security.InvalidParameterException;
import java.text.DateFormatSymbols;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.WeekFields;

/**
 * A calendar-type view where the day rows for a month are
 * shown.
 */
@SuppressLint("ViewConstructor")
class MonthView extends View
{
	/**
	 * These sizes are static, so every MonthView shares them; each constructor rewrites them from
	 * its own attributes, so the most recently built view sets them for all.
	 */
	protected static int selectedDayRadius; // selected day radius
	protected static int selectedRangeHalfHeight; // half height of the selected range
	protected static int textVerticalOffset = 1; // the offset to adjust text vertical position

	/**
	 * Day of the week of the first day of this month
	 */
	private int monthStartDayOfWeek = 0;

	protected static int dayTextSize;
	/**
	 * Lower bound applied to a "height" value passed to setParams, so a row never collapses below
	 * this many pixels.
	 */
	protected static int minRowHeight = 10;
	protected static int dayNameTextSize;
	protected static int monthHeaderHeight;
	protected static int monthTextSize;
	protected static int monthVerticalPadding;

	/**
	 * Month number from 1 to 12, compared directly with LocalDate.getMonthValue and passed to
	 * LocalDate.of.
	 */
	protected int month;
	/**
	 * Height of a week row
	 */
	protected int rowHeight;
	protected int viewWidth;
	protected int year;

	/**
	 * Today's date
	 */
	final LocalDate todayDate;
	/**
	 * The first day of the week, starting monday at 1
	 */
	protected int weekStart = 1;
	/**
	 * The total number of weeks displayed in this view month
	 */
	private int rowCount = 6;
	/**
	 * Null until setOnDayClickListener is called; dispatchDayClick skips the call while it is
	 * null.
	 */
	private OnDayClickListener onDayClickListener;

	protected int currentDayTextColor;
	protected int monthTitleColor;
	protected int dayNameTextColor;
	protected int normalDayTextColor;
	protected int disabledDayTextColor;

	protected int selectedDayBackgroundColor;
	protected int selectedDayTextColor;

	protected boolean hasToday = false;
	protected boolean showDayNames = false;
	/**
	 * The six selection fields use -1 for "unset"; a begin day with no last day is drawn as a
	 * single selected circle.
	 */
	protected int selectedBeginDay = -1;
	protected int selectedLastDay = -1;
	protected int selectedBeginMonth = -1;
	protected int selectedLastMonth = -1;
	protected int selectedBeginYear = -1;
	protected int selectedLastYear = -1;

	/**
	 * Day of the month that is today, -1 if today is not in this month
	 */
	protected int today = -1;

	/**
	 * Optional, days up to this one are disabled
	 */
	protected int minDay = -1;
	/**
	 * Days from this number onward are disabled and not clickable; -1 means there is no upper
	 * limit.
	 */
	protected int maxDay = -1;

	protected int daysInWeek = 7;
	/**
	 * Holds 7 only until setParams replaces it with the month length, which drawDays and
	 * computeRowCount both read.
	 */
	protected int numDays = daysInWeek;

	/**
	 * Built once with the locale that is the default at construction time; weekday names do not
	 * follow later locale changes.
	 */
	private DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(Locale.getDefault());
	/**
	 * Set to the first day of the shown month by setParams; before that it holds the current date
	 * so formatMonthTitle always has a value.
	 */
	private LocalDate monthStart;

	/**
	 * A temp instance to avoid create new objects
	 */
	private final StringBuilder stringBuilder;
	/**
	 * Paints for use in drawing
	 */
	private Typeface typeface;
	protected Paint dayNamePaint;
	protected Paint dayNumberPaint;
	protected Paint monthBackgroundPaint;
	protected Paint monthTitlePaint;
	protected Paint selectedCirclePaint;
	protected Paint rangeFillPaint;
	protected Paint rangeBorderPaint;

	/**
	 * The left/right margins for each view month
	 */
	protected int horizontalPadding;

	// true when left and right are swapped for a right-to-left layout
	private boolean isRtl;

	/**
	 * Reads every color and size from the styled attributes, falling back to app resources, and
	 * must finish all of them before initPaints, which copies them into the Paint objects.
	 */
	public MonthView(Context context, TypedArray attributes)
	{
		super(context);
		Resources res = context.getResources();

		this.monthStart = LocalDate.now();
		this.todayDate = LocalDate.now(ZoneId.systemDefault());

		// Set defaults to the month paint instance
		this.typeface = ResourcesCompat.getFont(context, FontIds.default_font);

		currentDayTextColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorCurrentDay, res.getColor(ColorResources.normal_day));
		monthTitleColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorMonthName, res.getColor(ColorResources.month_color));
		dayNameTextColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorDayName, res.getColor(ColorResources.normal_day));
		disabledDayTextColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorDisableDay, res.getColor(ColorResources.disable_day));
		normalDayTextColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorNormalDay, res.getColor(ColorResources.normal_day));
		attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorPreviousDay, res.getColor(ColorResources.normal_day));
		selectedDayBackgroundColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorSelectedDayBackground, res.getColor(ColorResources.selected_day_background));
		selectedDayTextColor = attributes.getColor(StyleRes.VerticalDayPickerView_VDP_colorSelectedDayText, res.getColor(ColorResources.month_bg_color));

		// initialize defaults
		this.stringBuilder = new StringBuilder(50);

		// Set typeface, color, and text size for calculating and drawing days
		dayTextSize = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_textSizeDay, res.getDimensionPixelSize(DimenRes.vertical_calendar_text_size_day));
		monthTextSize = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_textSizeMonth, res.getDimensionPixelSize(DimenRes.vertical_calendar_text_size_month));
		dayNameTextSize = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_textSizeDayName, res.getDimensionPixelSize(DimenRes.vertical_calendar_text_size_week_day));
		monthHeaderHeight = attributes.getDimensionPixelOffset(StyleRes.VerticalDayPickerView_VDP_headerMonthHeight, res.getDimensionPixelOffset(DimenRes.vertical_calendar_header_month_height));
		selectedDayRadius = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_selectedDayRadius, res.getDimensionPixelOffset(DimenRes.vertical_calendar_selected_day_radius));
		selectedRangeHalfHeight = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_selectedRangeHeight, res.getDimensionPixelOffset(DimenRes.vertical_calendar_selected_range_half_height));
		monthVerticalPadding = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_monthVerticalPadding, res.getDimensionPixelOffset(DimenRes.vertical_calendar_month_vertical_padding));
		horizontalPadding = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_monthHorizontalPadding, res.getDimensionPixelOffset(DimenRes.vertical_calendar_month_horizontal_padding));

		rowHeight = attributes.getDimensionPixelSize(StyleRes.VerticalDayPickerView_VDP_calendarHeight, res.getDimensionPixelOffset(DimenRes.vertical_calendar_calendar_height));
		// Fits six week rows into the configured calendar height after removing the header and
		// both vertical paddings, e.g. (600 - 60 - 2*30) / 6 = 80 pixels per row.
		rowHeight = (rowHeight - monthHeaderHeight - monthVerticalPadding * 2) / 6;

		// Read once here; flipForRtl and drawDayBackground use this flag, while x mirroring uses
		// getLayoutDirection at draw and touch time.
		isRtl = AppUtils.isRtl(getContext());

		initPaints();
	}

	private void dispatchDayClick(LocalDate day)
	{
		// Uses the same bounds as the gray text in drawDays: a day must be above minDay and, when
		// maxDay is set, below it. With minDay -1 every day passes the lower check.
		if ((onDayClickListener != null) && (day.getDayOfMonth() > minDay) && ((maxDay == -1) || (day.getDayOfMonth() < maxDay)))
			onDayClickListener.onDayClick(this, day);
	}

	private void drawWeekDayNames(Canvas canvas)
	{
		// Places the weekday-name baseline half a text size above the bottom of the header band.
		int y = monthHeaderHeight - dayNameTextSize / 2;
		int dayWidthHalf = (viewWidth - horizontalPadding * 2) / (daysInWeek * 2);

		for (int i = 0; i < daysInWeek; i++)
		{
			int calendarDay = (weekStart + i) % daysInWeek;
			// Column centers are odd multiples of half a cell width; with width 740 and padding
			// 20, a half cell is 700/14 = 50, so column 0 is at 70 and column 6 at 670.
			int x = (2 * i + 1) * dayWidthHalf + horizontalPadding;
			if (getLayoutDirection() == LAYOUT_DIRECTION_RTL)
				x = getWidth() - x;
			canvas.drawText(dateFormatSymbols.getShortWeekdays()[calendarDay].toUpperCase(Locale.getDefault()), x, y, dayNamePaint);
		}
	}

	private int computeRowCount()
	{
		int fdo = getFirstDayOffset();
		// Ceiling of (offset + days) / 7; an offset of 3 with 31 days gives 34/7 = 4 remainder 6,
		// so 5 rows.
		return ((fdo + numDays) / daysInWeek) + (((fdo + numDays) % daysInWeek > 0) ? 1 : 0);
	}

	private int getFirstDayOffset()
	{
		// Column of day 1, counting from weekStart, with both values in ISO numbering 1 (Monday)
		// to 7 (Sunday). A month starting on Wednesday (3) with weekStart 1 gives 2; with
		// weekStart 7 it gives 3 + 7 - 7 = 3.
		return (monthStartDayOfWeek < weekStart ? monthStartDayOfWeek + daysInWeek : monthStartDayOfWeek) - weekStart;
	}

	/**
	 * Gets the month and year string to display at the top of the month view
	 *
	 * @return The month name, displayed at the top
	 */
	private String formatMonthTitle()
	{
		int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_NO_YEAR;
		// The year is left out of the title only when the month falls in 2018; every other year
		// adds FORMAT_SHOW_YEAR.
		if (monthStart.getYear() != 2018)
		{
			flags = DateUtils.FORMAT_NO_MONTH_DAY
					| DateUtils.FORMAT_SHOW_DATE |
					DateUtils.FORMAT_SHOW_YEAR;
		}
		stringBuilder.setLength(0);
		long millis = monthStart.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		// Start and end are the same instant, so formatDateRange returns a single localized month
		// (and year) rather than a range.
		return DateUtils.formatDateRange(getContext(), new Formatter(), millis, millis, flags).toString();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		drawMonthTitle(canvas);
		if (showDayNames)
		{
			drawWeekDayNames(canvas);
		}
		drawDays(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Height grows with rowCount, so a month that needs 5 rows is one rowHeight shorter than a
		// 6-row month; width takes whatever the parent offers.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * rowCount + monthVerticalPadding * 2 + monthHeaderHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh)
	{
		// drawDays, drawWeekDayNames, drawMonthTitle and getDayAtPoint all read this cached width,
		// so it stays 0 until the first size change.
		viewWidth = w;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Returning true for every action keeps this view receiving the whole gesture, which is
		// needed for the ACTION_UP that selects a day to arrive here.
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_UP:
				LocalDate clickedDay = getDayAtPoint(ev.getX(), ev.getY());
				if (clickedDay != null)
					dispatchDayClick(clickedDay);
				break;
		}
		return true;
	}

	private boolean isSameDay(int day, LocalDate today)
	{
		return (year == today.getYear()) && (month == today.getMonthValue()) && (day == today.getDayOfMonth());
	}

	public void resetRowCount()
	{
		// Goes back to the six-row default and requests a new layout so onMeasure applies the
		// taller height.
		rowCount = 6;
		requestLayout();
	}

	private boolean isDayBeforeDate(int day, LocalDate lastDate)
	{
		return (year < lastDate.getYear())
				|| ((year == lastDate.getYear()) && (month < lastDate.getMonthValue()))
				|| ((month == lastDate.getMonthValue()) && (day < lastDate.getDayOfMonth()));
	}

	private void drawMonthTitle(Canvas canvas)
	{
		int x = CalendarUtils.dpToPx(getContext(), 16);
		// Centers the title in the part of the header above the weekday names; adding a third of
		// the text size moves the baseline down so the glyphs sit roughly centered.
		int y = (monthHeaderHeight - (showDayNames ? dayNameTextSize : 0)) / 2 + monthTextSize / 3;
		// Lower-cases the localized title and then capitalizes only its first character, e.g.
		// "MARCH 2024" becomes "March 2024".
		StringBuilder stringBuilder = new StringBuilder(formatMonthTitle().toLowerCase());
		stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
		canvas.drawRect(0, 0, viewWidth, monthHeaderHeight, monthBackgroundPaint);
		canvas.drawText(stringBuilder.toString(), x, y, monthTitlePaint);
	}

	protected void drawDays(Canvas canvas)
	{
		// Baseline of the first row: half of (row height + text size), plus the header and top
		// padding. With 80, 16, offset 1, header 60 and padding 30 this is 48 - 1 + 90 = 137.
		int y = (rowHeight + dayTextSize) / 2 - textVerticalOffset + monthHeaderHeight + monthVerticalPadding;
		int dayWidthHalf = (viewWidth - horizontalPadding * 2) / (daysInWeek * 2);
		// j is the column of the current day; it starts at the first-day offset and wraps to 0,
		// moving y down one row, each time it reaches 7.
		int j = getFirstDayOffset();
		for (int dayNumber = 1; dayNumber <= numDays; dayNumber++)
		{
			int x = (2 * j + 1) * dayWidthHalf + horizontalPadding;
			if (getLayoutDirection() == LAYOUT_DIRECTION_RTL)
				x = getWidth() - x;

			CellPosition cellPosition;

			// Cells in the first column or holding day 1 start a band segment, and cells in the
			// last column or holding the last day end one. A day 1 that falls in the last column
			// is both, so it gets LEFT_AND_RIGHT.
			if (j == 0 || dayNumber == 1)
			{
				if (j == daysInWeek - 1 || dayNumber == numDays)
				{
					cellPosition = CellPosition.LEFT_AND_RIGHT;
				} else
				{
					cellPosition = CellPosition.LEFT;
				}
			} else if (j == daysInWeek - 1 || dayNumber == numDays)
			{
				cellPosition = CellPosition.RIGHT;
			} else
			{
				cellPosition = CellPosition.MIDDLE;
			}

			// An end day gets only a circle (state null) when an end of the range is still unset;
			// with both ends set, the begin day passes true and the last day false, so
			// drawDayBackground adds a half-band toward the other end.
			if (((month == selectedBeginMonth)
					&& selectedBeginDay == dayNumber && selectedBeginYear == year
					|| (month == selectedLastMonth)
					&& selectedLastDay == dayNumber && selectedLastYear == year)
					&& (selectedBeginYear == -1 || selectedLastDay == -1))
			{
				drawDayBackground(canvas, flipForRtl(cellPosition), x, y, null, dayWidthHalf);
			} else if (month == selectedBeginMonth && selectedBeginDay == dayNumber && selectedBeginYear == year
					&& selectedBeginYear != -1 && selectedLastDay != -1)
			{
				drawDayBackground(canvas, flipForRtl(cellPosition), x, y, true, dayWidthHalf);
			} else if (month == selectedLastMonth && selectedLastDay == dayNumber && selectedLastYear == year
					&& selectedBeginYear != -1 && selectedLastDay != -1)
			{
				drawDayBackground(canvas, flipForRtl(cellPosition), x, y, false, dayWidthHalf);
			}

			// Today's color and bold face are set first; the checks below may then replace the
			// color but not the typeface.
			if (hasToday && (today == dayNumber))
			{
				dayNumberPaint.setColor(currentDayTextColor);
				dayNumberPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else
			{
				dayNumberPaint.setColor(normalDayTextColor);
				dayNumberPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}

			// if isStartRangeDay or isEndRangeDay
			if (((month == selectedBeginMonth)
					&& selectedBeginDay == dayNumber && selectedBeginYear == year)
					|| ((month == selectedLastMonth)
					&& selectedLastDay == dayNumber && selectedLastYear == year))
			{
				dayNumberPaint.setColor(selectedDayTextColor);
			} else if (minDay != -1 && dayNumber <= minDay)
			{
				dayNumberPaint.setColor(disabledDayTextColor);
			} else if ((maxDay != -1) && (dayNumber >= maxDay))
			{
				dayNumberPaint.setColor(disabledDayTextColor);
			}

			// draw the range background for days between the selection start and end
			if (selectedBeginDay != -1 && selectedLastDay != -1)
			{
				// Dates are packed as yyyymmdd integers so they can be ordered with plain
				// comparison, e.g. 2024, 3, 15 becomes 20240315. Only cells strictly between the
				// two ends get the band, because the ends are drawn by drawDayBackground.
				long currentBeginDate = selectedBeginYear * 10000 + selectedBeginMonth * 100 + selectedBeginDay;
				long currentCellDate = year * 10000 + month * 100 + dayNumber;
				long currentLastDate = selectedLastYear * 10000 + selectedLastMonth * 100 + selectedLastDay;
				if (currentCellDate > currentBeginDate && currentCellDate < currentLastDate)
				{
					// Draw line as range selection
					drawRangeBackground(canvas, flipForRtl(cellPosition), x, y, dayWidthHalf);
				}
			}
			canvas.drawText(String.format(Locale.getDefault(), "%d", dayNumber), x, y, dayNumberPaint);
			j++;

			if (j == daysInWeek)
			{
				j = 0;
				y += rowHeight;
			}
		}
	}

	private void drawDayBackground(
			Canvas canvas,
			CellPosition cellPosition,
			int x,
			int y,
			Boolean state,
			int dayWidthHalf)
	{
		// Fill the background circle
		canvas.drawCircle(x, y - dayTextSize / 3, selectedDayRadius, selectedCirclePaint);

		if (state == null)
		{
			// Nothing else to draw here
			return;
		}

		// true means the band extends from the circle center toward the right edge of the cell,
		// false toward the left edge; right-to-left layouts swap the two.
		boolean reverseLeftAndRightForRtl = state;
		if (isRtl)
			reverseLeftAndRightForRtl = !state;

		//starting date
		if (reverseLeftAndRightForRtl && cellPosition != CellPosition.RIGHT && cellPosition != CellPosition.LEFT_AND_RIGHT)
		{
			RectF rect = new RectF(
					x,
					y - dayTextSize / 3 - selectedRangeHalfHeight,
					x + dayWidthHalf,
					y - dayTextSize / 3 + selectedRangeHalfHeight);

			// Fill in Background
			canvas.drawRect(rect, rangeFillPaint);

			// draw top line
			canvas.drawLine(rect.left, rect.top, rect.right, rect.top, rangeBorderPaint);

			// draw bottom line
			canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, rangeBorderPaint);
		} else if (!reverseLeftAndRightForRtl && cellPosition != CellPosition.LEFT && cellPosition != CellPosition.LEFT_AND_RIGHT)
		{
			RectF rect = new RectF(
					x - dayWidthHalf,
					y - dayTextSize / 3 - selectedRangeHalfHeight,
					x,
					y - dayTextSize / 3 + selectedRangeHalfHeight);

			// Fill in Background
			canvas.drawRect(rect, rangeFillPaint);

			// draw top line
			canvas.drawLine(rect.left, rect.top, rect.right, rect.top, rangeBorderPaint);

			// draw bottom line
			canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, rangeBorderPaint);
		}
	}

	private void drawRangeBackground(
			Canvas canvas,
			CellPosition cellPosition,
			int x,
			int y,
			int dayWidthHalf)
	{
		RectF rect;
		// Only the RIGHT and LEFT cases add an arc to this path; the other cases do not use it.
		Path lineBorder = new Path();
		switch (cellPosition)
		{
			case RIGHT:
				rect = new RectF(
						x - selectedRangeHalfHeight,
						y - dayTextSize / 3 - selectedRangeHalfHeight,
						x + selectedRangeHalfHeight,
						y - dayTextSize / 3 + selectedRangeHalfHeight);
				// Angles run clockwise from 3 o'clock, so 270 through 180 degrees covers the right
				// half of the disc and gives a rounded cap on the row's last cell, joined to a
				// rectangle from the cell's left edge to its center.
				canvas.drawArc(rect, 270, 180, true, rangeFillPaint);

				lineBorder.addArc(rect, 270, 180);
				canvas.drawPath(lineBorder, rangeBorderPaint);

				rect = new RectF(
						x - dayWidthHalf,
						y - dayTextSize / 3 - selectedRangeHalfHeight,
						x,
						y - dayTextSize / 3 + selectedRangeHalfHeight);

				// Fill in Background
				canvas.drawRect(rect, rangeFillPaint);

				// draw top line
				canvas.drawLine(rect.left, rect.top, rect.right, rect.top, rangeBorderPaint);

				// draw bottom line
				canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, rangeBorderPaint);

				break;
			case LEFT:
				rect = new RectF(
						x - selectedRangeHalfHeight,
						y - dayTextSize / 3 - selectedRangeHalfHeight,
						x + selectedRangeHalfHeight,
						y - dayTextSize / 3 + selectedRangeHalfHeight);
				// Starting at 90 degrees covers the left half of the disc, giving the rounded
				// start of a segment, with the rectangle extending from the center to the cell's
				// right edge.
				canvas.drawArc(rect, 90, 180, true, rangeFillPaint);

				lineBorder.addArc(rect, 90, 180);
				canvas.drawPath(lineBorder, rangeBorderPaint);

				rect = new RectF(
						x,
						y - dayTextSize / 3 - selectedRangeHalfHeight,
						x + dayWidthHalf,
						y - dayTextSize / 3 + selectedRangeHalfHeight);

				// Fill in Background
				canvas.drawRect(rect, rangeFillPaint);

				// draw top line
				canvas.drawLine(rect.left, rect.top, rect.right, rect.top, rangeBorderPaint);

				// draw bottom line
				canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, rangeBorderPaint);

				break;
			case LEFT_AND_RIGHT:
				// A cell that both starts and ends its segment gets a full filled and outlined
				// circle instead of a band.
				canvas.drawCircle(x, y - dayTextSize / 3, selectedRangeHalfHeight, rangeFillPaint);

				// draw circle border
				canvas.drawCircle(x, y - dayTextSize / 3, selectedRangeHalfHeight, rangeBorderPaint);
				break;
			default:
				// Middle cells span the full cell width so neighboring bands join without gaps.
				rect = new RectF(
						x - dayWidthHalf,
						y - dayTextSize / 3 - selectedRangeHalfHeight,
						x + dayWidthHalf,
						y - dayTextSize / 3 + selectedRangeHalfHeight);

				// Fill in Background
				canvas.drawRect(rect, rangeFillPaint);

				// draw top line
				canvas.drawLine(rect.left, rect.top, rect.right, rect.top, rangeBorderPaint);

				// draw bottom line
				canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, rangeBorderPaint);
				break;
		}
	}

	/**
	 * Swaps LEFT and RIGHT in right-to-left layouts so the rounded ends land on the mirrored
	 * edges; MIDDLE and LEFT_AND_RIGHT are returned unchanged.
	 */
	private CellPosition flipForRtl(final CellPosition p)
	{
		if (isRtl && p == CellPosition.LEFT)
		{
			return CellPosition.RIGHT;
		} else if (isRtl && p == CellPosition.RIGHT)
		{
			return CellPosition.LEFT;
		}

		return p;
	}

	/**
	 * Calculates the day that the given x/y position is in, accounting for week
	 * number.
	 *
	 * @return The day that the x/y position was in or null if the x/y position
	 * was outside the bounds of a day
	 */
	public LocalDate getDayAtPoint(float x, float y)
	{
		float dayStart = horizontalPadding;
		if (getLayoutDirection() == LAYOUT_DIRECTION_RTL)
			x = getWidth() - x;
		// Taps in the horizontal padding or above the first row return null, as do days that fall
		// before day 1 or after the month's last day.
		if (x < dayStart || x > viewWidth - horizontalPadding)
			return null;
		if (y < monthHeaderHeight + monthVerticalPadding)
			return null;
		int row = (int) ((y - monthHeaderHeight - monthVerticalPadding) / rowHeight);

		// Scales the x offset across the content width into columns 0 to 6; with content 700 wide,
		// x = 320 past the padding gives 320*7/700 = 3.
		int column = (int) ((x - dayStart) * daysInWeek / (viewWidth - dayStart - horizontalPadding));
		int offset = getFirstDayOffset();
		// Converts the grid cell into a day number; with offset 2, column 4 of row 1 gives 4 - 2 +
		// 1 + 7 = 10. Leading blank cells give values below 1 and are rejected.
		int day = column - offset + 1;
		day += row * daysInWeek;
		if (month <= 12 && month >= 1 && CalendarUtils.getDaysInMonth(month, year) >= day && day >= 1)
			return LocalDate.of(year, month, day);
		return null;
	}

	/**
	 * Sets up the text and style properties for painting. Override this if you
	 * want to use a different paint.
	 */
	protected void initPaints()
	{
		monthTitlePaint = new Paint();
		monthTitlePaint.setFakeBoldText(true);
		monthTitlePaint.setAntiAlias(true);
		monthTitlePaint.setTextSize(monthTextSize);
		monthTitlePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
		monthTitlePaint.setColor(monthTitleColor);
		monthTitlePaint.setTextAlign(Paint.Align.LEFT);
		monthTitlePaint.setStyle(Paint.Style.FILL);

		monthBackgroundPaint = new Paint();
		monthBackgroundPaint.setFakeBoldText(true);
		monthBackgroundPaint.setAntiAlias(true);

		// The header background uses the selected-day text color, not a separate background color.
		monthBackgroundPaint.setColor(selectedDayTextColor);
		monthBackgroundPaint.setTextAlign(Paint.Align.CENTER);
		monthBackgroundPaint.setStyle(Paint.Style.FILL);

		selectedCirclePaint = new Paint();
		selectedCirclePaint.setFakeBoldText(true);
		selectedCirclePaint.setAntiAlias(true);
		selectedCirclePaint.setColor(selectedDayBackgroundColor);
		selectedCirclePaint.setTextAlign(Paint.Align.CENTER);
		selectedCirclePaint.setStyle(Paint.Style.FILL);
		selectedCirclePaint.setAlpha(255);

		rangeFillPaint = new Paint();
		rangeFillPaint.setFakeBoldText(true);
		rangeFillPaint.setAntiAlias(true);
		rangeFillPaint.setColor(selectedDayBackgroundColor);
		rangeFillPaint.setStyle(Paint.Style.FILL);
		// An alpha of 40 out of 255 makes the range band a pale tint of the selection color, while
		// the 1dp border drawn on top stays opaque.
		rangeFillPaint.setAlpha(40);

		rangeBorderPaint = new Paint();
		rangeBorderPaint.setFakeBoldText(true);
		rangeBorderPaint.setAntiAlias(true);
		rangeBorderPaint.setColor(selectedDayBackgroundColor);
		rangeBorderPaint.setStyle(Paint.Style.STROKE);
		rangeBorderPaint.setStrokeWidth(CalendarUtils.dpToPx(getContext(), 1));
		rangeBorderPaint.setAlpha(255);

		dayNamePaint = new Paint();
		dayNamePaint.setAntiAlias(true);
		dayNamePaint.setTextSize(dayNameTextSize);
		dayNamePaint.setColor(dayNameTextColor);
		dayNamePaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
		dayNamePaint.setStyle(Paint.Style.FILL);
		dayNamePaint.setTextAlign(Paint.Align.CENTER);
		dayNamePaint.setFakeBoldText(true);

		dayNumberPaint = new Paint();
		dayNumberPaint.setAntiAlias(true);
		dayNumberPaint.setTextSize(dayTextSize);
		dayNumberPaint.setStyle(Paint.Style.FILL);
		dayNumberPaint.setTextAlign(Paint.Align.CENTER);
		dayNumberPaint.setFakeBoldText(false);
	}

	@SuppressLint("WrongConstant")
	public void setParams(HashMap<String, Integer> params)
	{
		// Month and year are the only required keys; every other key is optional.
		if (!params.containsKey("month") || !params.containsKey("year"))
		{
			throw new InvalidParameterException("You must specify month and year for this view");
		}
		setTag(params);

		if (params.containsKey("height"))
		{
			rowHeight = params.get("height");
			if (rowHeight < minRowHeight)
			{
				rowHeight = minRowHeight;
			}
		}

		// Selection, min_day and max_day keep their previous values when their keys are absent, so
		// a reused view must be given every key that should change.
		if (params.containsKey("selected_begin_day"))
		{
			selectedBeginDay = (params.get("selected_begin_day"));
		}
		if (params.containsKey("selected_last_day"))
		{
			selectedLastDay = (params.get("selected_last_day"));
		}

		if (params.containsKey("selected_begin_month"))
		{
			selectedBeginMonth = (params.get("selected_begin_month"));
		}
		if (params.containsKey("selected_last_month"))
		{
			selectedLastMonth = (params.get("selected_last_month"));
		}

		if (params.containsKey("selected_begin_year"))
		{
			selectedBeginYear = (params.get("selected_begin_year"));
		}
		if (params.containsKey("selected_last_year"))
		{
			selectedLastYear = (params.get("selected_last_year"));
		}

		month = params.get("month");
		year = params.get("year");

		// Today's marker is cleared on every call and found again by the loop below, so it never
		// carries over from another month.
		hasToday = false;
		today = -1;

		monthStart = LocalDate.of(year, month, 1);
		monthStartDayOfWeek = monthStart.getDayOfWeek().getValue();

		if (params.containsKey("week_start"))
		{
			weekStart = params.get("week_start");
		} else
		{
			// Without an explicit week_start, the first day of the week comes from the default
			// locale, using the same ISO numbering as monthStartDayOfWeek.
			weekStart = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek().getValue();
		}

		if (params.containsKey("min_day"))
		{
			minDay = params.get("min_day");
		}

		if (params.containsKey("max_day"))
		{
			maxDay = params.get("max_day");
		}

		numDays = CalendarUtils.getDaysInMonth(month, year);

		for (int i = 0; i < numDays; i++)
		{
			final int day = i + 1;
			if (isSameDay(day, todayDate))
			{
				hasToday = true;
				today = day;
			}

			isDayBeforeDate(day, todayDate);
		}
		// Computed last, because it needs numDays, weekStart and monthStartDayOfWeek from the
		// steps above.
		rowCount = computeRowCount();
	}

	public void setOnDayClickListener(OnDayClickListener listener)
	{
		onDayClickListener = listener;
	}

	/**
	 * Where a cell sits within its week row's run of days: LEFT starts a run, RIGHT ends it,
	 * LEFT_AND_RIGHT does both and MIDDLE does neither.
	 */
	enum CellPosition
	{
		MIDDLE, LEFT, RIGHT, LEFT_AND_RIGHT
	}

	/**
	 * Performs an action when a day is clicked, passing in that day.
	 */
	public interface OnDayClickListener
	{
		/**
		 * Receives the view that was tapped and the date of the day, only for days inside the
		 * min/max limits.
		 */
		void onDayClick(MonthView view, LocalDate day);
	}
}
