/*
 * Mutable filter for the history feed, made of an int type, an optional date range and a category
 * array. The empty checks treat type 0, a null range, and a null or default category array as "no
 * filter". equals and the copy constructor let callers compare an applied filter with a draft
 * filter. The constants name preference keys and a date format.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import com.ralvadex.dm.lib.features.rcc.models.Category;

import java.util.Arrays;
import java.util.Objects;

import org.threeten.bp.LocalDate;

public class HistoryFilter {

    /**
     * Formats three ints as year, then month and day zero-padded to two digits; for example, month
     * 3 and day 5 become "03" and "05".
     */
    public static final String HISTORY_FILTER_PREFS_DATE_PATTERN = "%d-%02d-%02d";

    public static final String HISTORY_FILTER_PARAMS = "historyFilterParams";
    public static final String HISTORY_FILTER_FROM_DATE = "historyFilterFromDate";
    public static final String HISTORY_FILTER_TILL_DATE = "historyFilterTillDate";

    /**
     * The type values are distinct powers of two (1 to 256), so OR-ing any subset gives a unique
     * int; for example, ROUTES | PARKING is 3.
     */
    public static final int ROUTES = 1;
    public static final int PARKING = 2;
    public static final int TOWING = 4;
    public static final int PERSONAL = 8;
    public static final int BUSINESS = 16;
    public static final int OVERSPEED = 32;
    public static final int HIT = 64;
    public static final int SERVICE_MODE = 128;
    public static final int OUT_OF_ZONE = 256;


    /**
     * Default selection that isCategoryEmpty counts as empty; the order matters, because
     * Arrays.equals compares element by element.
     */
    public static final Category[] CATEGORIES_DEFAULT = new Category[]{Category.Private, Category.Business};

    private int type;
    private LocalDate dateFrom;
    private LocalDate dateTill;
    private Category[] categories;

    public Category[] getCategories() {
        return categories;
    }

    public LocalDate getDateFrom() {
        return dateFrom;
    }

    public LocalDate getDateTill() {
        return dateTill;
    }

    public int getType() {
        return type;
    }

    /**
     * {Business, Private} is not empty here, because it only matches CATEGORIES_DEFAULT in the
     * same order.
     */
    public boolean isCategoryEmpty() {
        return categories == null || Arrays.equals(categories, CATEGORIES_DEFAULT);
    }

    public boolean isFilterEmpty() {
        return isTypeEmpty() && isPeriodEmpty() && isCategoryEmpty();
    }

    public boolean isPeriodEmpty() {
        return dateFrom == null && dateTill == null;
    }

    public boolean isPeriodEquals(HistoryFilter newHistoryFilter) {
        // A null filter never matches, even when this filter's own period is empty.
        return newHistoryFilter == null ? false : isPeriodEquals(newHistoryFilter.dateFrom, newHistoryFilter.dateTill);
    }

    public boolean isPeriodEquals(LocalDate dateFrom, LocalDate dateTill) {
        return Objects.equals(this.dateFrom, dateFrom) && Objects.equals(this.dateTill, dateTill);
    }

    public boolean isTypeEmpty() {
        return type == 0;
    }

    public void setCategories(Category[] categories) {
        this.categories = categories;
    }

    public void setDateFrom(LocalDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTill(LocalDate dateTill) {
        this.dateTill = dateTill;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HistoryFilter() {
    }

    /**
     * Dates are immutable LocalDate values, but the categories array is the same reference as
     * src's, so changing its elements affects both filters.
     */
    public HistoryFilter(HistoryFilter src) {
        this.type = src.getType();
        this.dateFrom = src.getDateFrom();
        this.dateTill = src.getDateTill();
        this.categories = src.getCategories();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check, so an instance of a subclass never equals a HistoryFilter.
        if (o == null || HistoryFilter.class != o.getClass()) return false;
        HistoryFilter filter = (HistoryFilter) o;
        return type == filter.type &&
            Objects.equals(dateFrom, filter.dateFrom) &&
            Objects.equals(dateTill, filter.dateTill) &&
            Arrays.equals(categories, filter.categories);
    }

    @Override
    public int hashCode() {
        // categories hashed by content to match Arrays.equals in equals()
        int result = Objects.hash(type, dateFrom, dateTill);
        result = 31 * result + Arrays.hashCode(categories);
        return result;
    }
}
