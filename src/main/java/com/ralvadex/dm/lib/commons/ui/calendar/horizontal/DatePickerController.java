package com.ralvadex.dm.lib.commons.ui.calendar.horizontal;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.DayOfWeek;

/**
 * Supplies the date range and the selected day for {@link HorizontalDayPickerView}.
 */
public interface DatePickerController {


    /**
     * @return the first enabled date to be displayed by the picker
     */
    LocalDate getMinDate();

    /**
     * @return the last enabled date to be displayed by the picker
     */
    LocalDate getMaxDate();

    /**
     * Sets the selected date
     */
    void setSelectedDay(LocalDate date);

    /**
     * @return the selected date
     */
    LocalDate getSelectedDay();

    /**
     * @return the days of week to be disabled
     */
    List<DayOfWeek> getDisabledDaysOfWeek();
}
