/*
 * Feeds a vertical list of month views, one row per calendar month between two bounds, and holds
 * the day or range selection shared by all rows. The constructor reads the bounds from the
 * controller and defaults a missing one to ten years from today. It then orders them so that
 * maxDate holds the earlier date, and position 0 shows that date's month. onBindViewHolder turns
 * each position into a year and month and packs the selection and edge limits into a map for
 * MonthView. Taps return through onDayClick; selectDay updates SelectedDays and rebinds every row,
 * and the controller hears either a completed range or a single click.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.vertical;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.StyleRes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.temporal.WeekFields;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> implements MonthView.OnDayClickListener {
    private final DatePickerController controller;
    private final TypedArray attributes;
    private final Context context;
    private final SelectedDays selectedDays;
    /**
     * Month of the earlier bound after the swap in initDates. Position 0 shows this month, and
     * every later position counts on from it.
     */
    private Integer startMonth;
    private LocalDate minDate;
    private LocalDate maxDate;
    /**
     * True when the matching bound came from the controller rather than the ten-year default.
     * These flags are swapped along with the dates.
     */
    private boolean hasMaxDate;
    private boolean hasMinDate;

    MonthAdapter(Context context, DatePickerController controller, TypedArray attributes) {
        this.attributes = attributes;
        selectedDays = new SelectedDays();
        this.context = context;
        this.controller = controller;
        initDates();
    }

    private void initDates() {
        // Runs before the bounds are read, so during construction the controller is already asked
        // about range mode and told of the selection.
        if (attributes.getBoolean(StyleRes.VerticalDayPickerView_VDP_currentDaySelected, false)) selectDayAndNotify(LocalDate.now());
        maxDate = controller.getMaxDate();
        minDate = controller.getMinDate();

        LocalDate today = LocalDate.now();

        if (maxDate == null) {
            maxDate = today.plusYears(10L);
            hasMaxDate = false;
        } else {
            hasMaxDate = true;
        }

        if (minDate == null) {
            minDate = today.minusYears(10L);
            hasMinDate = false;
        } else {
            hasMinDate = true;
        }


        // After this swap maxDate holds the earlier date and minDate the later one; with both
        // defaults, today minus ten years ends up in maxDate. Equal bounds are left as they are.
        if (minDate.isBefore(maxDate)) {
            LocalDate tempDate = minDate;
            minDate = maxDate;
            maxDate = tempDate;
            boolean tempHas = hasMinDate;
            hasMinDate = hasMaxDate;
            hasMaxDate = tempHas;
        }

        startMonth = maxDate.getMonthValue();
    }

    @Override public void onBindViewHolder(final MonthViewHolder holder, final int position) {
        final MonthView monthView = holder.monthView;
        final HashMap<String, Integer> drawingParams = new HashMap<>();
        // Months count forward from startMonth. With startMonth 11 in 2020, position 3 gives (10 +
        // 3) % 12 + 1 = 2 and year 2020 + 0 + 13 / 12 = 2021, so February 2021.
        int month =
                (startMonth - 1 + (position % 12)) %
                        12 + 1;
        int year =
                maxDate.getYear() + position / 12 + (startMonth - 1 + position %
                        12) /
                        12;
        // -1 marks a selection end that is absent from the map.
        int selectedFirstDay = -1;
        int selectedLastDay = -1;
        int selectedFirstMonth = -1;
        int selectedLastMonth = -1;
        int selectedFirstYear = -1;
        int selectedLastYear = -1;
        if (selectedDays.getFirstDay() != null) {
            selectedFirstDay = selectedDays.getFirstDay().getDayOfMonth();
            selectedFirstMonth = selectedDays.getFirstDay().getMonthValue();
            selectedFirstYear = selectedDays.getFirstDay().getYear();
        }
        if (selectedDays.getLastDay() != null) {
            selectedLastDay = selectedDays.getLastDay().getDayOfMonth();
            selectedLastMonth = selectedDays.getLastDay().getMonthValue();
            selectedLastYear = selectedDays.getLastDay().getYear();
        }
        int enabledDayRangeStart = -1;
        // Only the first row gets a lower limit, and only when the earlier bound was supplied and
        // isn't the 1st. A bound on the 10th sends min_day 9.
        if (hasMaxDate && position == 0) {
            if (maxDate.getDayOfMonth() !=
                    1) {
                enabledDayRangeStart = maxDate.getDayOfMonth() - 1;
            }
        }
        int enabledDayRangeEnd = -1;
        // Likewise, only the last row gets max_day, set one past the later bound's day unless that
        // day ends its month. A bound on the 20th sends 21.
        if (hasMinDate &&
                position == getItemCount() - 1) {
            if (minDate.getDayOfMonth() !=
                    minDate.lengthOfMonth()) {
                enabledDayRangeEnd = minDate.getDayOfMonth() + 1;
            }
        }

        monthView.resetRowCount();
        drawingParams.put("selected_begin_year", selectedFirstYear);
        drawingParams.put("selected_last_year", selectedLastYear);
        drawingParams.put("selected_begin_month", selectedFirstMonth);
        drawingParams.put("selected_last_month", selectedLastMonth);
        drawingParams.put("selected_begin_day", selectedFirstDay);
        drawingParams.put("selected_last_day", selectedLastDay);
        drawingParams.put("year", year);
        drawingParams.put("month", month);
        // The locale's first day of the week as an ISO value, from 1 = Monday to 7 = Sunday.
        drawingParams.put("week_start", WeekFields.of(Locale.getDefault()).getFirstDayOfWeek().getValue());
        drawingParams.put("min_day", enabledDayRangeStart);
        drawingParams.put("max_day", enabledDayRangeEnd);

        monthView.setParams(drawingParams);
        // Forces a redraw, since a recycled view may keep its size and otherwise not repaint.
        monthView.invalidate();
    }

    public int getStartMonth() {
        return startMonth;
    }

    public SelectedDays getSelectedDays() {
        return selectedDays;
    }

    public void clearSelectedDays() {
        selectedDays.setFirstDay(null);
        selectedDays.setLastDay(null);
        // Rebinds every row so all of them drop the highlight.
        notifyDataSetChanged();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView mv = new MonthView(context, attributes);
        return new MonthViewHolder(mv, this);
    }

    // Called from inside the MonthView when a day is clicked.
    @Override public void onDayClick(MonthView view, LocalDate day) {
        if (day == null) return;
        selectDayAndNotify(day);
    }

    private void selectDayAndNotify(LocalDate day) {
        // A completed range goes to onDaysSelected. Any other outcome, including a first or single
        // day, goes to onDayClicked.
        if (selectDay(day)) controller.onDaysSelected(selectedDays);
        else controller.onDayClicked(day);
    }

    public void selectRange(LocalDate bday, LocalDate eday) {
        // A non-null begin day always restarts the selection. Clearing both ends makes selectDay
        // store it as a fresh first day.
        if (bday != null) {
            selectedDays.setFirstDay(null);
            selectedDays.setLastDay(null);
            selectDay(bday);
        }
        // An end day equal to the begin day leaves a single selected day. Neither call here
        // notifies the controller.
        if (bday != null && eday != null) selectDay(eday);
    }

    /**
     * Selects the given day. In range selection mode, when only the first day is selected,
     * the given day completes the range; otherwise it becomes the only selected day.
     *
     * @param calendar chosen day
     * @return true if a range of two days is now selected
     */
    private boolean selectDay(LocalDate calendar) {
        boolean selectedTwo = false;
        if (controller.isRangeSelectionEnabled() &&
                selectedDays.getFirstDay() != null &&
                selectedDays.getLastDay() == null &&
                !selectedDays.getFirstDay().equals(calendar)) {
            // A day before the first one is swapped in front of it, so first 10 March and then 5
            // March gives the range 5–10 March.
            if (calendar.isBefore(selectedDays.getFirstDay())) {
                selectedDays.setLastDay(selectedDays.getFirstDay());
                selectedDays.setFirstDay(calendar);
            } else {
                selectedDays.setLastDay(calendar);
            }
            selectedTwo = true;
        } else {
            // This branch covers tapping the first day again in range mode and every tap outside
            // range mode. A full range restarts from the tapped day; otherwise the tapped day
            // replaces the first day.
            if (selectedDays.getLastDay() != null) {
                selectedDays.setFirstDay(calendar);
                selectedDays.setLastDay(null);
            } else
                selectedDays.setFirstDay(calendar);
        }
        // Every row is rebound because the selection can span several months.
        notifyDataSetChanged();
        return selectedTwo;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public int getItemCount() {
        // Period drops partial months, so one or two rows are added for the end months. For
        // 2020-01-20 to 2020-03-10 the period is 1 month, and 10 < 20 adds 2, giving 3 rows:
        // January, February and March.
        Period diff = Period.between(maxDate, minDate);
        int count =
                diff.getYears() * 12 + diff.getMonths()+(minDate.getDayOfMonth()<maxDate.getDayOfMonth()?2:1);
        return count;
    }

    public static class SelectedDays implements Serializable {
        private LocalDate firstDay;
        private LocalDate lastDay;

        public LocalDate getFirstDay() {
            return firstDay;
        }

        public void setFirstDay(LocalDate firstDay) {
            this.firstDay = firstDay;
        }

        public LocalDate getLastDay() {
            return lastDay;
        }

        public void setLastDay(LocalDate lastDay) {
            this.lastDay = lastDay;
        }
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        MonthViewHolder(View itemView, MonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            // The cast means every item view has to be a MonthView. Each holder routes its day
            // taps back to the adapter.
            monthView = (MonthView) itemView;
            monthView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            monthView.setClickable(true);
            monthView.setOnDayClickListener(onDayClickListener);
        }
    }
}
