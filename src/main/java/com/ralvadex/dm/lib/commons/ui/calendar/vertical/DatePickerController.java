package com.ralvadex.dm.lib.commons.ui.calendar.vertical;

import org.threeten.bp.LocalDate;

public interface DatePickerController {
    void onDayClicked(LocalDate day);

    void onDaysSelected(MonthAdapter.SelectedDays days);

    /**
     * @return true if the date picker should be presented in selection range mode
     */
    boolean isRangeSelectionEnabled();

    /**
     * May return null; MonthAdapter then substitutes a default derived from today.
     */
    LocalDate getMinDate();

    LocalDate getMaxDate();
}
