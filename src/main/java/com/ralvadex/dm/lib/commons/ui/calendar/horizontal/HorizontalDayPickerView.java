/*
 * Shows months side by side in a horizontally scrolling list, one MonthAdapter item per month, and
 * paints the names of the visible months over the days as a header. Nothing is shown until
 * setController is called. That call builds the adapter from the controller, queues a scroll to
 * the selected month (or today's), then attaches the adapter. As the list scrolls, a listener
 * works out where the next month starts on screen and which month titles are visible.
 * onDrawForeground uses these values to push the current month's name out as the next one slides
 * in.
 */
package com.ralvadex.dm.lib.commons.ui.calendar.horizontal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DimenRes;
import app.resources.StyleRes;

import com.ralvadex.dm.lib.commons.ui.calendar.CalendarUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A horizontally scrolling list of the days of months that draws the names of the
 * visible months above the days.
 */
public class HorizontalDayPickerView extends RecyclerView {

    public HorizontalDayPickerView(Context context) {
        this(context, null);
    }

    public HorizontalDayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected Context context;
    protected MonthAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept unrecycled for the life of the view because the adapter and each month view are built
     * from it; it stays null in the layout editor.
     */
    private TypedArray attributes;
    private DatePickerController controller;
    private RecyclerView.OnScrollListener scrollListener;

    private Paint paint;
    private String firstMonthLabel;
    private String secondMonthLabel;
    private int labelOffset;
    private int scrollOffset;
    private int monthCenterY;
    private int horizontalPadding;
    private float dayWidth;
    private Rect textBounds = new Rect();

    public HorizontalDayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scrollOffset = 0;
        if (!isInEditMode()) {
            attributes = context.obtainStyledAttributes(attrs, StyleRes.HorizontalDayPickerView);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            init(context);
        }
    }

    public void init(Context paramContext) {
        context = paramContext;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        initDimensions();

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Nothing is laid out yet, so there is nothing to measure.
                if (((HorizontalMonthView) recyclerView.getChildAt(0)) == null) {
                    return;
                }
                // scrollOffset is the distance scrolled from the start of the list, measured from
                // the first visible month so that jumps are counted too. labelOffset is the
                // on-screen x of firstDayOfMonth, e.g. 30 days at dayWidth 48 with 1200 px
                // scrolled gives 240.
                int position = layoutManager.findFirstVisibleItemPosition();
                LocalDate firstDate = adapter.getMinDate();
                View firstView = layoutManager.findViewByPosition(position);
                if (firstView != null) {
                    // Item 0 begins at the minimum date, which can fall mid-month, and each later
                    // item begins on the 1st of its month. Example: with a minimum of Jan 15,
                    // position 1 starts on Feb 1, 17 days in.
                    LocalDate positionStart = position == 0 ? firstDate : firstDate.plusMonths((long) position).withDayOfMonth(1);
                    scrollOffset = (int) (ChronoUnit.DAYS.between(firstDate, positionStart) * dayWidth) - firstView.getLeft() + recyclerView.getPaddingLeft();
                } else {
                    // Without a measured view, the offset only advances by this scroll's delta.
                    scrollOffset += dx;
                }
                LocalDate firstDayOfMonth = firstDate.plusMonths((long) (position + 1)).withDayOfMonth(1);
                int daysDiff = (int) ChronoUnit.DAYS.between(firstDate, firstDayOfMonth);
                labelOffset = (int) (daysDiff * dayWidth - scrollOffset);

                HorizontalMonthView first = (HorizontalMonthView) layoutManager.findViewByPosition(position);
                if (first != null) {
                    firstMonthLabel = first.getMonthTitle();
                }

                // A second label is kept only when the item right after the first is the last
                // visible one; otherwise it is cleared and only the first label is drawn.
                if (layoutManager.findLastVisibleItemPosition() == position + 1) {
                    HorizontalMonthView second = (HorizontalMonthView) layoutManager.findViewByPosition(position + 1);
                    if (second != null) {
                        secondMonthLabel = second.getMonthTitle();
                    }
                } else {
                    secondMonthLabel = null;
                }
            }
        };

        configureScrolling();
    }

    protected void configureScrolling() {
        setVerticalScrollBarEnabled(false);
        addOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    private void initDimensions() {
        // Half the month strip height becomes the vertical center of the labels, and their side
        // padding is a fixed 16 dp.
        int textHeight = (int) context.getResources().getDimension(DimenRes.horizontal_calendar_month_height);
        int textSize = (int) context.getResources().getDimension(DimenRes.vertical_calendar_text_size_month);
        dayWidth = attributes.getDimensionPixelOffset(StyleRes.HorizontalDayPickerView_HDP_day_width, context.getResources().getDimensionPixelOffset(DimenRes.horizontal_calendar_day_width));
        horizontalPadding = CalendarUtils.dpToPx(getContext(), 16.0F);
        monthCenterY = textHeight / 2;

        paint = new Paint();
        paint.setFakeBoldText(false);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(context.getResources().getColor(ColorResources.month_color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
    }

    public void scrollToMonth(int year, int month) {

        if (controller != null && adapter != null) {
            // Item index of the month, counted from the adapter's first month: a minimum of March
            // 2020 and a target of January 2021 give 12 + (1 - 3) = 10. A position of zero or less
            // leaves the list where it is.
            int position = (year - adapter.getMinDate().getYear()) * 12 + (month - adapter.getMinMonth());
            if (position > 0) {
                scrollToPosition(position);
            }
        } else {

            throw new UnsupportedOperationException("Do you specified a DatePickerController?");
        }
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        if (firstMonthLabel == null) {
            return;
        }

        // Bounds are measured from the baseline. Subtracting exactCenterY below centers the text
        // on monthCenterY, and adding exactCenterX turns a left edge into the center that the
        // CENTER-aligned paint expects.
        paint.getTextBounds(firstMonthLabel, 0, firstMonthLabel.length(), textBounds);
        // The first label's left edge sits at horizontalPadding until the next month's start
        // (labelOffset) comes within one label width. It is then shifted left so its right edge
        // stays at labelOffset. Example: padding 48, width 120 and labelOffset 100 move its center
        // from 108 to 40.
        canvas.drawText(firstMonthLabel, horizontalPadding + textBounds.exactCenterX() - (labelOffset - horizontalPadding < textBounds.width() ? textBounds.width() - labelOffset + horizontalPadding : 0), monthCenterY - textBounds.exactCenterY(), paint);

        if (secondMonthLabel != null) {
            paint.getTextBounds(secondMonthLabel, 0, secondMonthLabel.length(), textBounds);
            // The second label starts horizontalPadding to the right of the next month's first
            // day, so it moves with that day.
            canvas.drawText(secondMonthLabel, horizontalPadding + textBounds.exactCenterX() + labelOffset, monthCenterY - textBounds.exactCenterY(), paint);
        }
    }


    /**
     * Sets controller that handles user interaction
     */
    public void setController(DatePickerController paramDatePickerController) {

        controller = paramDatePickerController;
        // The adapter must exist before scrollToInitialDate, which throws without it. The scroll
        // is held as a pending position by the layout manager and applied when the attached
        // adapter is laid out.
        initAdapter();
        scrollToInitialDate();
        setAdapter(adapter);
    }


    protected void scrollToInitialDate() {
        controller.getMaxDate();
        controller.getMinDate();
        if (controller.getSelectedDay() == null) {
            LocalDate today = LocalDate.now();

            scrollToMonth(today.getYear(), today.getMonthValue());
        } else {

            scrollToMonth(controller.getSelectedDay().getYear(), controller.getSelectedDay().getMonthValue());
        }

    }

    /**
     * Initializes {@link MonthAdapter}
     */

    protected void initAdapter() {
        // Once built, the adapter is reused by later calls, which only ask it to rebind.
        if (adapter == null) {
            adapter = new MonthAdapter(getContext(), controller, attributes);
        }

        adapter.notifyDataSetChanged();
    }
}
