/*
 * Turns the controller's date range into one list item per calendar month, from the month of
 * minDate to that of maxDate, and binds each HorizontalMonthView with a map of drawing parameters
 * for its month. init fixes the range once, at construction. Missing bounds become ten years
 * either side of today, reversed bounds are swapped, and disabled weekdays are folded into a bit
 * mask. A day click stores the day, pushes it to the controller and rebinds every item.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.horizontal;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.StyleRes;

import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.DayOfWeek;

/**
 * An adapter for a list of {@link HorizontalMonthView} items.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> implements
        HorizontalMonthView.OnDayClickListener {

    private final Context context;
    private final TypedArray attributes;
    private final DatePickerController controller;

    /**
     * True only when the controller supplied the bound; only then is the first or last month
     * clipped in onBindViewHolder.
     */
    private boolean hasMinDate;
    private boolean hasMaxDate;

    private LocalDate minDate;
    private LocalDate maxDate;
    private LocalDate selectedDay;

    /**
     * Bit n is set for the DayOfWeek with value n (Monday 1 to Sunday 7), so bit 0 is never used;
     * Saturday and Sunday give 64 + 128 = 192.
     */
    private int disabledDaysMask;

    private boolean hasDisabledDays;

    MonthAdapter(Context context, DatePickerController controller, TypedArray attributes) {
        this.attributes = attributes;
        this.context = context;
        this.controller = controller;
        init();
    }


    private void init() {
        // The attribute selects today before the controller's own selected day, if any, is applied
        // further down.
        if (attributes.getBoolean(StyleRes.HorizontalDayPickerView_HDP_currentDaySelected, false)) {
            selectDay(LocalDate.now());
        }

        minDate = controller.getMinDate();
        maxDate = controller.getMaxDate();
        List<DayOfWeek> disabledDays = controller.getDisabledDaysOfWeek();
        LocalDate now = LocalDate.now();
        if (minDate == null) {
            hasMinDate = false;
            minDate = now.minusYears(10L);
        } else {
            hasMinDate = true;
        }
        if (maxDate == null) {
            hasMaxDate = false;
            maxDate = now.plusYears(10L);
        } else {
            hasMaxDate = true;
        }
        if (disabledDays != null && !disabledDays.isEmpty()) {
            hasDisabledDays = true;
            disabledDaysMask = 0;
            for (DayOfWeek dayOfWeek : disabledDays) {
                // The bits are summed, so a repeated day adds its bit twice: Saturday twice gives
                // 128, which is Sunday's bit.
                disabledDaysMask += 1 << dayOfWeek.getValue();
            }
        } else {
            hasDisabledDays = false;
        }
        if (maxDate.isBefore(minDate)) {
            LocalDate tmp = maxDate;
            maxDate = minDate;
            minDate = tmp;
        }
        // The month of the bound in use (the substitute when the controller gives no minimum).
        minMonth = minDate.getMonthValue();
        if (controller.getSelectedDay() != null) {
            setSelectedDay(controller.getSelectedDay());
        }
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        HorizontalMonthView v = holder.monthView;
        HashMap<String, Integer> drawingParams = new HashMap<>();
        // Month and year count on from minMonth. With a minimum of November 2023, position 3 gives
        // j = 13, month 2 and year 2023 + 1 = 2024.
        int j = minMonth - 1 + position % 12;
        int month = j % 12 + 1;
        int year = position / 12 + minDate.getYear() + (minMonth - 1 + position % 12) / 12;
        int selectedBeginDay = -1;
        int selectedBeginMonth = -1;
        int selectedBeginYear = -1;
        if (selectedDay != null) {
            selectedBeginDay = selectedDay.getDayOfMonth();
            selectedBeginMonth = selectedDay.getMonthValue();
            selectedBeginYear = selectedDay.getYear();
        }
        int showMaxBegin = -1;
        int showMinBegin = -1;

        if (hasMinDate && position == 0) {
            if (minDate.getDayOfMonth() != 1) {
                // Only the first item, and only for a real minimum, gets the day before the
                // minimum, e.g. 14 for the 15th; otherwise it stays -1.
                showMinBegin = minDate.getDayOfMonth() - 1;
            }
        }
        if (hasMaxDate && position == getItemCount() - 1) {
            if (maxDate.getDayOfMonth() != maxDate.lengthOfMonth()) {
                // Likewise, the last item gets the day after a real maximum unless the maximum
                // ends its month, e.g. 21 for the 20th of a 30-day month.
                showMaxBegin = maxDate.getDayOfMonth() + 1;
            }
        }

        // Views are recycled across positions, so earlier state is cleared before the new month's
        // parameters are set.
        v.reset();
        if (hasDisabledDays) {
            v.setEnabledDays(disabledDaysMask);
        }
        drawingParams.put("selected_begin_year", selectedBeginYear);
        drawingParams.put("selected_begin_month", selectedBeginMonth);
        drawingParams.put("selected_begin_day", selectedBeginDay);
        drawingParams.put("year", year);
        drawingParams.put("month", month);
        drawingParams.put("min_day", showMinBegin);
        drawingParams.put("max_day", showMaxBegin);

        if (position == 0) {
            // Only position 0 carries the start day, since only the first month can begin after
            // its 1st.
            drawingParams.put("start_day", minDate.getDayOfMonth());
        }
        v.setMonthParams(drawingParams);
        v.invalidate();
    }

    @Override
    public int getItemCount() {
        Period period = Period.between(minDate, maxDate);
        // Gives one item per whole month in the Period plus one, and one more when the maximum's
        // day of month is below the minimum's, because Period then counts one month fewer.
        // Example: Jan 10 to Mar 5, 2023 is 1 month 23 days, giving 1 + 2 = 3 items, January to
        // March.
        return period.getYears() * 12 + period.getMonths() + (maxDate.getDayOfMonth() < minDate.getDayOfMonth() ? 2 : 1);
    }


    /**
     * Month of the controller's minimum date; position 0 shows this month.
     */
    private int minMonth;

    public int getMinMonth() {
        return minMonth;
    }

    /** The first day position 0 can show: the controller's minimum, or its substitute. */
    public LocalDate getMinDate() {
        return minDate;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onDayClick(HorizontalMonthView view, LocalDate day) {
        if (day != null) {
            selectDay(day);
        }
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HorizontalMonthView item = new HorizontalMonthView(context, attributes);
        return new MonthViewHolder(item, this);
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {

        final HorizontalMonthView monthView;

        MonthViewHolder(View itemView, HorizontalMonthView.OnDayClickListener listener) {
            super(itemView);
            monthView = (HorizontalMonthView) itemView;
            // Each month fills the list's height, and the adapter itself receives the day clicks.
            monthView.setLayoutParams(
                    new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            monthView.setClickable(true);
            monthView.setOnDayClickListener(listener);
        }
    }


    private void selectDay(LocalDate day) {
        controller.setSelectedDay(day);
        setSelectedDay(day);
    }


    /**
     * Every item is rebound because the old and the new selection can lie in any month.
     */
    private void setSelectedDay(LocalDate day) {
        selectedDay = day;
        controller.setSelectedDay(day);
        notifyDataSetChanged();
    }
}
