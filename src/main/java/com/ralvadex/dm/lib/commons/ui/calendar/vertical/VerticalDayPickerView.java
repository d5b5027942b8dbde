/*
 * A vertical scrolling list of months that connects a DatePickerController to a MonthAdapter and
 * offers selection and scrolling helpers. The constructor reads the styled attributes and installs
 * the layout manager and scroll listener, and skips all of this in the layout editor. The adapter
 * is created only in setController, so the selection, clearing and scrolling methods rely on that
 * call having happened first.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.vertical;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.StyleRes;

import org.threeten.bp.LocalDate;

public class VerticalDayPickerView extends RecyclerView {
    protected long scrollY;
    protected int previousScrollY;
    protected MonthAdapter adapter;
    protected int lastScrollOffset = 0;
    private DatePickerController controller;
    private OnScrollListener scrollListener;
    private TypedArray typedArray;

    public VerticalDayPickerView(Context context) {
        this(context, null);
    }

    public VerticalDayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            typedArray = context.obtainStyledAttributes(attrs, StyleRes.VerticalDayPickerView);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            init(context);
        }
    }

    protected void initAdapter() {
        // The adapter is built only once, with the controller current at that time; later calls
        // reuse it and only refresh it.
        if (adapter == null) {
            adapter = new MonthAdapter(getContext(), controller, typedArray);
        }
        adapter.notifyDataSetChanged();
    }

    protected void configureRecyclerView() {
        setVerticalScrollBarEnabled(false);
        addOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    public void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        // Records the last vertical scroll delta, and returns early while the list has no rows.
        scrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (((MonthView) view.getChildAt(0)) == null) {
                    return;
                }
                scrollY = dy;
                previousScrollY = lastScrollOffset;
            }
        };
        configureRecyclerView();
    }

    protected DatePickerController getController() {
        return controller;
    }

    public MonthAdapter.SelectedDays getSelectedDays() {
        return adapter.getSelectedDays();
    }

    protected TypedArray getTypedArray() {
        return typedArray;
    }

    /**
     * Scrolls to the given month of the given year.
     *
     * @param year  month year
     * @param month month number
     */
    public void scrollToMonthAndYear(final int year, final int month) {
        if (controller == null || adapter == null) {
            throw new UnsupportedOperationException("Do you specified a DatePickerController?");
        }

        // Rows are counted from the adapter's start month in the controller's max-date year. With
        // year 2020 and start month 11, February 2021 is 12 + (2 - 11) = 3. Negative positions are
        // ignored.
        final int position =
                (year - controller.getMaxDate().getYear()) * 12
                        + (month - adapter.getStartMonth());
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    /**
     * Set the controller for this view.
     *
     * @param controller the controller to be used for this view
     */
    public void setController(DatePickerController controller) {
        // Order matters: MonthAdapter's constructor reads from the controller, and scrollToToday
        // throws when there is no adapter. The adapter is attached after the scroll position has
        // been requested.
        this.controller = controller;
        initAdapter();
        scrollToToday();
        setAdapter(adapter);
    }

    public void setSelectedDay(LocalDate day) {
        // Passing the same day twice makes MonthAdapter.selectRange keep a single selected day.
        setSelectedDateRange(day, day);
    }

    public void clearSelectedDays() {
        adapter.clearSelectedDays();
    }

    protected void scrollToToday() {
        controller.getMinDate();
        controller.getMaxDate();

        LocalDate today = LocalDate.now();

        scrollToMonthAndYear(today.getYear(), today.getMonthValue());
    }

    public void setSelectedDateRange(LocalDate yesterday, LocalDate tomorrow) {
        // Restarts the selection from the first date and scrolls to its month. A null first date
        // changes nothing and causes no scroll.
        adapter.selectRange(yesterday, tomorrow);

        if (yesterday != null) {
            scrollToMonthAndYear(yesterday.getYear(), yesterday.getMonthValue());
        }
    }
}
