/*
 * Static helpers for the calendar views: a dp-to-pixel conversion rounded to whole pixels, and the
 * number of days in a month.
 */
package com.ralvadex.dm.lib.commons.ui.calendar;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Helpers of the calendar views.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Days of the month (1 to 12) in the year. */
    public static int getDaysInMonth(int month, int year) {
        // GregorianCalendar counts months from 0, hence month - 1; month 2 of 2024 gives 29.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
