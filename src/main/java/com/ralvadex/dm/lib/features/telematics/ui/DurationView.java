/*
 * Compound view that shows a period as a formatted title and subtitle. Every constructor inflates
 * the duration layout and looks up its children. setDuration then passes the start time and
 * duration to DeviceFeedFormatter and writes the two resulting strings into the right-hand date
 * and time views.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import devicestate.ui.DeviceFeedFormatter;

import org.threeten.bp.Duration;

public class DurationView extends FrameLayout {

    private TextView rightDateView;
    private TextView rightTimeView;

    public DurationView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a non-null root, inflate attaches the layout to this FrameLayout and returns this
        // view, so the lookups below search inside it.
        View view = inflater.inflate(LayoutIds.view_duration, this);

        View leftPanel = view.findViewById(ViewIds.leftPanel);
        View rightPanel = view.findViewById(ViewIds.rightPanel);
        View divider = view.findViewById(ViewIds.divider);

        TextView leftDateView = view.findViewById(ViewIds.leftDate);
        // Only the right-hand date and time views are kept as fields, because setDuration writes
        // just these two.
        rightDateView = view.findViewById(ViewIds.rightDate);

        TextView leftTimeView = view.findViewById(ViewIds.leftTime);
        rightTimeView = view.findViewById(ViewIds.rightTime);
    }

    public DurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DurationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Relies on initViews having run in a constructor. The formatter's title goes to the date view
     * and its subtitle to the time view.
     */
    public void setDuration(org.threeten.bp.LocalDateTime start, Duration duration) {
        DeviceFeedFormatter.PeriodText periodText = DeviceFeedFormatter.formatPeriod(getContext(), start, duration);

        rightDateView.setText(periodText.getTitle());
        rightTimeView.setText(periodText.getSubtitle());

    }
}
