/*
 * Compound view that pairs an indicator image with a text label, where XML attributes set the
 * label's side, its text and the gap between label and image. The constructor reads the styled
 * attributes first, then inflates the layout into this view and reorders and orients the inner
 * LinearLayout to match the direction. After construction, callers reach the image and label
 * through the getters.
 */
package com.ralvadex.dm.lib.features.dashboard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.text.util.AppUtils;

public class DashboardCarIndicatorView extends FrameLayout {
    /**
     * Empty when there are no attributes; when attributes are given it takes the styled string,
     * which TypedArray returns as null if the attribute is not set.
     */
    private String text = "";
    private TextView textView;
    private ImageView indicatorImage;
    /**
     * Stays 0 when attrs is null, because the 12dp default is only applied while attributes are
     * read.
     */
    private int padding;

    private enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public DashboardCarIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // LEFT is the fallback both without attributes and for any direction value outside 0 to 3.
        Direction direction = Direction.LEFT;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleRes.DashboardCarIndicatorView);
            int directionId = array.getInteger(StyleRes.DashboardCarIndicatorView_dashboardCarIndicatorDirection,0);
            switch (directionId){
                case 0:
                    direction = Direction.LEFT;
                    break;
                case 1:
                    direction = Direction.RIGHT;
                    break;
                case 2:
                    direction = Direction.TOP;
                    break;
                case 3:
                    direction = Direction.BOTTOM;
                    break;
            }
            text = array.getString(StyleRes.DashboardCarIndicatorView_dashboardCarIndicatorText);
            padding = array.getDimensionPixelSize(StyleRes.DashboardCarIndicatorView_dashboardCarIndicatorPadding, AppUtils.dpToPx(context, 12));
            // Recycling hands the TypedArray back, so every attribute read must happen before this
            // line.
            array.recycle();
        }
        applyDirection(direction);
    }

    private void applyDirection(Direction direction) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attach set to true adds the layout to this FrameLayout, which the
        // findViewById calls below depend on; before inflation they would return null.
        inflater.inflate(LayoutIds.layout_dashboard_car_indicator, this, true);

        LinearLayout root = findViewById(ViewIds.root);
        textView = findViewById(ViewIds.text);
        // The image is looked up inside root and the text from this view; both must exist in the
        // inflated layout, or the code below fails with NullPointerException.
        indicatorImage = root.findViewById(ViewIds.indicator);

        textView.setText(text);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();

        switch (direction) {
            case LEFT:
                // The label keeps its inflated position before the image, and the padding becomes
                // its right margin, for example the 12dp default as the gap.
                lp.setMargins(0, 0, padding, 0);
                root.setOrientation(LinearLayout.HORIZONTAL);
                break;
            case RIGHT:
                lp.setMargins(padding, 0, 0, 0);
                // Reinserting at index 1 moves the label after the image, for example children
                // [label, image] become [image] and then [image, label].
                root.removeView(textView);
                root.addView(textView, 1);
                root.setOrientation(LinearLayout.HORIZONTAL);
                break;
            case TOP:
                lp.setMargins(0, 0, 0, padding);
                // Vertical arrangements center the label horizontally so it lines up with the
                // image above or below it.
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                root.setOrientation(LinearLayout.VERTICAL);
                break;
            case BOTTOM:
                lp.setMargins(0, padding, 0, 0);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                root.removeView(textView);
                root.addView(textView, 1);
                root.setOrientation(LinearLayout.VERTICAL);
                break;
        }
        // The margins and gravity were changed on the existing LayoutParams object, so a layout
        // request is needed before they take effect.
        textView.requestLayout();
    }

    public ImageView getIndicatorImage() {
        return indicatorImage;
    }

    public TextView getTextView() {
        return textView;
    }
}
