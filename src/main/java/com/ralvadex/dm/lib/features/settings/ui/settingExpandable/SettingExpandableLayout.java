/*
 * Settings row whose height switches between a collapsed header height and the full height of its
 * tallest child. When built from attributes, it inflates a title, description, switch and collapse
 * target into itself. onMeasure records the expanded height for each orientation, takes the
 * collapsed height from the collapse target, and pads SettingLayout children below that header.
 * expand and collapse mark the row MOVING and start a Scroller; on each posted frame, the
 * scroller's current Y is written into the layout params height until it finishes, and then the
 * final state and the ExpandListener callback follow. The switch mirrors the state: expand and
 * collapse set it without notifying the CheckedListener, while user toggles do notify it.
 */
package com.ralvadex.dm.lib.features.settings.ui.settingExpandable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;

public class SettingExpandableLayout extends FrameLayout {

    public enum ExpandState {
        EXPANDED, COLLAPSED, MOVING
    }

    private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private Interpolator interpolator;
    private Scroller scroller;
    private int animateDuration;
    /**
     * Header height. Once it is positive, it is used instead of measuring the collapse target, and
     * measureMaxChildHeight sets it on each measure pass.
     */
    private int collapseHeight;
    /**
     * Expanded heights are kept separately for each orientation because child heights depend on
     * the width; -1 means that orientation has not been measured yet.
     */
    private int expandedHeightPortrait = -1;
    private int expandedHeightLandscape = -1;
    /**
     * MOVING lasts from the start of expand or collapse until the scroll runnable sees the
     * scroller finish.
     */
    private ExpandState state = ExpandState.COLLAPSED;
    private View collapseTarget;
    private String titleText;
    private String descriptionText;
    private TextView titleView;
    private TextView descriptionView;
    private SwitchCompat toggleView;

    private CheckedListener checkedListener;
    private ExpandListener expandListener;

    public SettingExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public SettingExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public SettingExpandableLayout(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SettingExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {

        // The scroller is created before the attrs check, so expand and collapse always have one.
        initScroller();

        // Without attrs nothing is inflated or bound, so the view fields stay unset.
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleRes.SettingExpandableLayout,
                defStyleAttr, defStyleRes);
        // getDimension returns pixels as a float and the cast truncates them; 0 leaves the
        // collapse height to be measured.
        collapseHeight = (int) a.getDimension(StyleRes.SettingExpandableLayout_el_height, 0);
        animateDuration = a.getInteger(StyleRes.SettingExpandableLayout_el_animation_duration, 0);
        state = a.getBoolean(StyleRes.SettingExpandableLayout_el_expanded, false) ? ExpandState.EXPANDED
                : ExpandState.COLLAPSED;
        titleText = a.getString(StyleRes.SettingExpandableLayout_el_title);
        descriptionText = a.getString(StyleRes.SettingExpandableLayout_el_description);
        a.recycle();

        // Inflates into this layout, so the views bound below are found among its own descendants.
        inflate(getContext(), LayoutIds.view_setting_expandable, this);
        bindViews();
    }

    public void bindViews() {
        collapseTarget = findViewById(ViewIds.collapseTargetId);
        titleView = (TextView) findViewById(ViewIds.title);
        descriptionView = (TextView) findViewById(ViewIds.description);
        toggleView = (SwitchCompat) findViewById(ViewIds.toggle);

        setTitle(titleText == null ? "" : titleText);
        setDescription(descriptionText == null ? "" : descriptionText);

        // The lambda reads checkedListener when it fires, so a listener set later is still called.
        toggleView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedListener != null) {
                checkedListener.onCheckedChanged(this, isChecked);
            }
        });
    }

    public int getCollapseHight() {
        return collapseHeight;
    }

    public String getDescription() {
        return descriptionView.getText().toString();
    }

    public int getDuration() {
        return animateDuration;
    }

    public ExpandState getStatus() {
        return state;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public boolean getToggle() {
        return toggleView.isChecked();
    }

    /**
     * A positive collapseHeight takes priority. Otherwise the height is the collapse target's
     * offset inside this layout, summed over its parents, minus this layout's own top.
     */
    private int getTotalCollapseHeight() {
        if (collapseHeight > 0) {
            return collapseHeight;
        }

        View v = findViewById(ViewIds.collapseTargetId);
        if (v == null) return 0;

        return computeOffsetFromTop(v) - getTop();
    }

    /**
     * Adds each ancestor's top until the parent is this layout; a direct child returns just its
     * own top.
     */
    private int computeOffsetFromTop(View v) {
        if (v == null) return 0;
        if (v.getParent().equals(this)) {
            return v.getTop();
        } else {
            return v.getTop() + computeOffsetFromTop((View)v.getParent());
        }
    }

    private int getExpandedMeasuredHeight() {
        return isPortrait() ? expandedHeightPortrait : expandedHeightLandscape;
    }

    private void setExpandedMeasuredHeight(int height) {
        if (isPortrait()) {
            expandedHeightPortrait = height;
        } else {
            expandedHeightLandscape = height;
        }
    }

    // with notifyListener false the checked listener is detached while the state changes
    private void setToggleChecked(boolean checked, boolean notifyListener) {
        if (notifyListener) {
            toggleView.setChecked(checked);
        } else {
            toggleView.setOnCheckedChangeListener(null);
            toggleView.setChecked(checked);
            toggleView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(this, isChecked);
                }
            });
        }
    }

    public boolean isCollapsed() {
        return state != null && state.equals(ExpandState.COLLAPSED);
    }

    public boolean isExpanded() {
        return state != null && state.equals(ExpandState.EXPANDED);
    }

    public boolean isMoving() {
        return state != null && state.equals(ExpandState.MOVING);
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Heights are not remeasured during an animation, so the start and end points the scroller
        // uses stay fixed.
        if (!isMoving()) {
            setExpandedMeasuredHeight(measureMaxChildHeight(widthMeasureSpec));
        }

        if (isExpanded()) {
            setMeasuredDimension(widthMeasureSpec, getExpandedMeasuredHeight());
        } else if (isCollapsed()) {
            // trả về view size collapse
            setMeasuredDimension(widthMeasureSpec, getTotalCollapseHeight());
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Measures each child with a zero height spec, which is UNSPECIFIED, so each reports its
     * natural height, and returns the tallest. When it reaches the child whose id matches the
     * collapse target, the tallest height so far becomes the collapse height and the top padding.
     * For example, with a 48 px header first and a 200 px inner layout, the collapse height is 48
     * and the result is 200.
     */
    private int measureMaxChildHeight(int widthMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, 0);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());

            if (child.getId() == collapseTarget.getId()) {
                applyCollapseHeight(maxHeight);
            }
        }

        return maxHeight;
    }

    private void applyCollapseHeight(int v) {
        setCollapseHeight(v);
        setInnerSettingLayoutPaddingTop(v);
    }

    public void setCheckedListener(CheckedListener listener) {
        this.checkedListener = listener;
    }

    /**
     * requestLayout makes the next measure pass use the new height; this method is also reached
     * from inside onMeasure.
     */
    public void setCollapseHeight(int v) {
        this.collapseHeight = v;
        requestLayout();
    }

    public void setDescription(String text) {
        descriptionView.setText(text);
    }

    public void setDuration(int ms) {
        this.animateDuration = ms;
    }

    /**
     * Rebuilds the scroller because the interpolator is passed only to the Scroller constructor;
     * null falls back to the default.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        initScroller();
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setToggle(boolean on) {
        setToggleChecked(on, true);
    }

    /**
     * true disables the switch and false enables it. Only when the switch is on and there is inner
     * content does it also hide or show the last child and jump to COLLAPSED or EXPANDED, with no
     * animation and no ExpandListener call.
     */
    public void setToggleEnabled(boolean disabled) {
        toggleView.setEnabled(!disabled);

        if (!toggleView.isChecked() || !hasInnerLayout()) return;

        if (disabled) {
            hideContent();
        } else {
            showContent();
        }
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {

        // Ignored when already expanded or mid-animation, so overlapping calls cannot start a
        // second scroll.
        if (isExpanded() || isMoving()) return;

        // MOVING is set before the heights are read, so onMeasure stops remeasuring while the
        // scroller runs.
        state = ExpandState.MOVING;
        int duration = animate ? getAnimateDuration() : 0;
        int startY = getTotalCollapseHeight();
        // The scroller's Y stands for the height: with a collapsed height of 48 and an expanded
        // height of 200, it runs from 48 by +152.
        int dy = getExpandedMeasuredHeight() - startY;
        scroller.startScroll(0, startY, 0, dy, duration);

        // With a duration of 0, the first run sets the final height and posts itself. The state
        // settles only on that posted run, so it stays MOVING until then.
        if (animate) {
            post(scrollRunnable);
        } else {
            scrollRunnable.run();
        }

        // The switch turns on immediately, before the animation ends, with the checked listener
        // detached.
        setToggleChecked(true, false);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {

        if (isCollapsed() || isMoving()) return;

        state = ExpandState.MOVING;
        int duration = animate ? getAnimateDuration() : 0;
        int startY = getExpandedMeasuredHeight();
        // dy is negative here: going from 200 down to 48 gives -152.
        int dy = -(startY - getTotalCollapseHeight());

        scroller.startScroll(0, startY, 0, dy, duration);

        if (animate) {
            post(scrollRunnable);
        } else {
            scrollRunnable.run();
        }

        setToggleChecked(false, false);
    }

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Each frame writes the current Y into the layout params height and posts itself again
            // until the scroller finishes.
            if (scroller.computeScrollOffset()) {
                getLayoutParams().height = scroller.getCurrY();
                requestLayout();
                post(this);
            } else {
                // The end state is chosen by the final height: ending at the collapse height means
                // COLLAPSED, and any other height means EXPANDED.
                if (scroller.getCurrY() == getTotalCollapseHeight()) {
                    state = ExpandState.COLLAPSED;
                    notifyCollapsed();
                } else {
                    state = ExpandState.EXPANDED;
                    notifyExpanded();
                }
            }
        }
    };

    /**
     * The last child is treated as the inner content. Hiding it sets COLLAPSED directly, without
     * the scroller or the listener.
     */
    private void hideContent() {
        getChildAt(getChildCount() - 1).setVisibility(GONE);
        state = ExpandState.COLLAPSED;
        requestLayout();
    }

    private int getAnimateDuration() {
        // Zero or negative durations fall back to 200 ms, while getDuration still returns the raw
        // value.
        return animateDuration <= 0 ? 200 : animateDuration;
    }

    private void initScroller() {

        Interpolator scrollInterpolator = interpolator;
        if (scrollInterpolator == null) {
            scrollInterpolator = DEFAULT_INTERPOLATOR;
        }

        scroller = new Scroller(getContext(), scrollInterpolator);
    }

    /**
     * Inner content exists only when there is more than one child; hideContent and showContent act
     * on the last child.
     */
    private boolean hasInnerLayout() {
        return getChildCount() > 1;
    }

    private void notifyCollapsed() {
        if (expandListener != null) {
            expandListener.onCollapsed(this);
        }
    }

    private void notifyExpanded() {
        if (expandListener != null) {
            expandListener.onExpanded(this);
        }
    }

    /**
     * Only direct SettingLayout children are padded. This pushes their content below the header
     * they overlap in this FrameLayout and resets their left, right and bottom padding to 0.
     */
    private void setInnerSettingLayoutPaddingTop(int paddingTop) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof SettingLayout) {
                v.setPadding(0, paddingTop, 0, 0);
            }
        }
    }

    private void showContent() {
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
        state = ExpandState.EXPANDED;
        requestLayout();
    }
}
