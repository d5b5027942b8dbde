/*
 * Wraps an inflated header layout, a title text between a left and a right image control, and
 * forwards text, click listeners, enabled state and visibility to those child views. Only the
 * constructors that take attributes inflate the layout; the context-only constructor inflates
 * nothing and leaves the child fields unset.
 */
package com.ralvadex.dm.lib.commons.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.Objects;

public class WeekView extends FrameLayout {

    private TextView header;
    private ImageView leftControl, rightControl;

    public WeekView(Context context) {
        super(context);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Any exception while inflating or looking up the children is logged through Timber and not
     * rethrown, so construction still completes.
     */
    private void initViews() {
        try {
            LayoutInflater mInflater = Objects.requireNonNull((LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View root = mInflater.inflate(LayoutIds.view_week, this);

            header = root.findViewById(ViewIds.header);
            leftControl = root.findViewById(ViewIds.leftControl);
            rightControl = root.findViewById(ViewIds.rightControl);
        } catch (Exception ex) {
            timber.log.Timber.d(ex);
        }
    }

    /**
     * Returns the value last passed to setControlsVisibility, or VISIBLE before any call; it is
     * not read back from the controls.
     */
    public int getControlsVisibility() {
        return controlsVisibility;
    }

    public String getHeader() {
        return header.getText().toString();
    }

    /**
     * The same visibility constant, such as View.GONE, is applied to both controls together.
     */
    public void setControlsVisibility(int controlsVisibility) {
        this.controlsVisibility = controlsVisibility;
        leftControl.setVisibility(controlsVisibility);
        rightControl.setVisibility(controlsVisibility);
    }

    public void setHeaderText(String text) {
        header.setText(text);
    }

    public void setLeftControlEnabled(boolean valid) {
        leftControl.setEnabled(valid);
    }

    public void setOnLeftControlClicked(View.OnClickListener listener) {
        leftControl.setOnClickListener(listener);
    }

    public void setOnRightControlClicked(View.OnClickListener listener) {
        rightControl.setOnClickListener(listener);
    }

    public void setRightControlEnabled(boolean valid) {
        rightControl.setEnabled(valid);
    }

    private int controlsVisibility = View.VISIBLE;

}
