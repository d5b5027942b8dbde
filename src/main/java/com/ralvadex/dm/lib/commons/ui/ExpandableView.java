/*
 * A vertical layout with a header (icon, title, description and a switch or checkbox) over an
 * optional content child whose height is animated between zero and its natural height. The toggle
 * drives everything: its change listener reports to the CheckedListener and then calls expand or
 * collapse, and a tap on the header flips it. initialize reads style attributes once and
 * applyViewState applies them. A one-shot layout listener then measures the content height and
 * zeroes it for a collapsed start. expandState passes through MOVING during an animation, and the
 * ExpandListener is told when it ends.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.text.util.ViewUtils;

/**
 * Custom ExpandableView allows to define Switch or Checkbox
 * content.
 * <p/>
 * Uses style attributes:
 * - ev_icon_drawable - gives Drawable for Expandable Icon
 * - ev_toggle_drawable - gives Drawable for Toggle Icon
 * - ev_toggle_background - gives Drawable for Toggle Track background
 * - ev_gravity_title - will or won't translate the content view to be aligned with title
 * - ev_height[dimension] - height of the header layout in pixels
 * - ev_title[string] - sets title for expandableView
 * - ev_description[string] - sets description for expandableView
 * - ev_animation_duration[integer] - animation duration in ms
 * - ev_expanded[boolean] - initial expanded state
 * - ev_toggle_type[int] - defines toggle type for expandable state, default SWITCH_VIEW.
 * <p/>
 * Use {@link ExpandableView#setOnExpandListener} to set up animation listeners.
 * <p/>
 * Use
 * - {@link ExpandableView#isExpanded} to check if view is expanded
 * - {@link ExpandableView#isCollapsed} to check if view is collapsed
 * <p/>
 */
public class ExpandableView extends LinearLayout {

    /**
     * Default animation interpolator
     */
    private static final Interpolator DEFAULT_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    /**
     * Toggle for expand and collapse icon
     */
    private CompoundButton toggleView;

    /**
     * Type of toggle view for expand and collapse state: checkbox or switch
     */
    private ToggleType toggleType = ToggleType.SWITCH_VIEW;

    /**
     * Whether the content view is aligned with the title
     */
    private boolean gravityTitle;

    /**
     * Header layout height from style attributes
     */
    private int headerHeight;

    /**
     * Image view that is used as expandable icon
     */
    private ImageView iconView;

    /**
     * Text view that is used as expandable title
     */
    private TextView titleView;

    /**
     * Text view that is used as expandable description
     */
    private TextView descriptionView;

    /**
     * Header layout that have constant size
     */
    private View expandableLayout;

    /**
     * Container that keeps custom content
     */
    private View contentView;

    /**
     * Custom animation interpolator
     */
    private Interpolator interpolator;

    /**
     * Default expand animation duration
     */
    private int animationDuration = 200;

    /**
     * Content height when expanded
     */
    private int collapsedHeight;

    /**
     * Default expand state
     */
    private ExpandState expandState = ExpandState.COLLAPSED;

    /**
     * Default title text
     */
    private String titleText;

    /**
     * Default icon drawable
     */
    private Drawable iconDrawable;

    /**
     * Accent toggle drawables
     */
    private Drawable toggleDrawable;

    /**
     * Default background drawable
     */
    private Drawable toggleBackground;

    /**
     * Default description text
     */
    private String descriptionText;

    /**
     * Defines if checked listener should be fired on check change or not
     */
    private boolean notifyOnCheck = true;

    /**
     * Expand and collapse callbacks
     */
    private ExpandListener expandListener;

    /**
     * Receives every toggle change unless setCheckedNotify muted it; it may be null.
     */
    private CheckedListener checkedListener;

    /**
     * It is built in initialize and attached in applyViewState; it reports the change and then
     * expands or collapses.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public ExpandableView(Context context) {
        super(context);
        initialize(context, null, 0, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument super constructor needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * At most one callback fires because expandState holds a single value; nothing is called while
     * MOVING.
     */
    private void notifyExpandState() {
        if (expandListener != null) {
            if (isCollapsed()) {
                expandListener.onCollapsed(this);
            }
            if (isExpanded()) {
                expandListener.onExpanded(this);
            }
        }
    }

    private int getAnimateDuration() {
        // A zero or negative duration from the attribute falls back to 200 ms; expand(false) and
        // collapse(false) pass 0 and bypass this.
        return animationDuration <= 0 ? 200 : animationDuration;
    }

    private Interpolator getInterpolator() {
        return interpolator == null ? DEFAULT_INTERPOLATOR : interpolator;
    }

    public boolean getChecked() {
        return toggleView.isChecked();
    }

    public String getDescription() {
        return descriptionView.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Allows the header plus at most one content child. The references are refreshed on every
        // measure, so contentView is null before the first measure or when there is no second
        // child.
        if (getChildCount() > 2) {
            throw new IllegalStateException("ExpandableLayout can host only one direct child");
        }
        expandableLayout = getChildAt(0);
        if (getChildCount() > 1) {
            contentView = getChildAt(1);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The change is reported to the CheckedListener and expands or collapses the view through the
     * change listener.
     */
    public void setChecked(boolean isChecked) {
        setCheckedNotify(isChecked, true);
    }

    public void setCheckedListener(CheckedListener listener) {
        this.checkedListener = listener;
    }

    public void setDescription(String description) {
        // Null or empty hides the row, and the text is still set, so getDescription returns ""
        // after a null.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
        descriptionView.setText(description == null ? "" : description);
    }

    public void setIcon(Drawable drawable) {
        // A null drawable hides the icon view.
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
        iconView.setImageDrawable(drawable);
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title == null ? "" : title);
    }

    /**
     * Applies state for view with new/updated style attributes
     */
    private void applyViewState() {
        // ev_height defaults to -1, so the header keeps its layout height unless a positive value
        // was given.
        if (headerHeight > 0) {
            expandableLayout.getLayoutParams().height = headerHeight;
        }
        setIcon(iconDrawable);
        setTitle(titleText);
        setDescription(descriptionText);
        setToggleDrawables(toggleDrawable, toggleBackground);
        // The listener is attached before setChecked, so an initial expanded state starts an
        // expand. No checkedListener is set yet at that point, so none is called.
        toggleView.setOnCheckedChangeListener(checkedChangeListener);
        // With ev_expanded set, expandState is already EXPANDED, so the expand that follows
        // returns at once; contentView is also still null during construction. Otherwise the
        // toggle stays unchecked and no change event fires.
        toggleView.setChecked(expandState == ExpandState.EXPANDED);
        // A tap anywhere on the header takes the same checked-change path as a tap on the toggle
        // itself.
        expandableLayout.setOnClickListener(view -> toggleView.toggle());
    }

    public void expand(boolean isAnimate) {
        // Calls made while an animation runs return without effect. The target collapsedHeight is
        // 0 until the first layout with a non-zero height, so an earlier expand animates from 0 to
        // 0.
        if (isExpanded() || isMoving()) {
            return;
        }
        int from = 0;
        int to = collapsedHeight;
        ExpandState state = ExpandState.EXPANDED;
        int duration = isAnimate ? getAnimateDuration() : 0;
        animateHeight(duration, from, to, state);
    }

    public boolean isMoving() {
        return ExpandState.MOVING.equals(expandState);
    }

    public void setTitle(SpannableString content) {
        titleView.setText(content);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        // The header views are added as this layout's first child before any XML children, which
        // is why onMeasure treats child 0 as the header.
        inflate(context, LayoutIds.view_expandable, this);
        setOrientation(VERTICAL);
        TypedArray a;
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, StyleRes.ExpandableView, defStyleAttr, defStyleRes);
            // The value is truncated to whole pixels, and the -1 default marks the height as
            // unset.
            headerHeight = a.getDimensionPixelOffset(StyleRes.ExpandableView_ev_height, -1);
            animationDuration = a.getInteger(StyleRes.ExpandableView_ev_animation_duration, 200);
            gravityTitle = a.getBoolean(StyleRes.ExpandableView_ev_gravity_title, false);
            expandState = a.getBoolean(StyleRes.ExpandableView_ev_expanded, false) ?
                    ExpandState.EXPANDED : ExpandState.COLLAPSED;
            toggleType = ToggleType
                    .fromValue(a.getInt(StyleRes.ExpandableView_ev_toggle_type, ToggleType.SWITCH_VIEW.ordinal()));
            titleText = a.getString(StyleRes.ExpandableView_ev_title);
            descriptionText = a.getString(StyleRes.ExpandableView_ev_description);
            // The -1 default means the attribute was absent; the drawable then stays null, and
            // applyViewState hides the icon and keeps the toggle's own drawables.
            int iconResourceId = a.getResourceId(StyleRes.ExpandableView_ev_icon_drawable, -1);
            if (iconResourceId != -1) {
                iconDrawable = AppCompatResources.getDrawable(getContext(), iconResourceId);
            }
            int toggleResourceId = a.getResourceId(StyleRes.ExpandableView_ev_toggle_drawable, -1);
            if (toggleResourceId != -1) {
                this.toggleDrawable = AppCompatResources.getDrawable(getContext(), toggleResourceId);
            }
            int backResourceId = a.getResourceId(StyleRes.ExpandableView_ev_toggle_background, -1);
            if (backResourceId != -1) {
                this.toggleBackground = androidx.core.content.ContextCompat.getDrawable(getContext(), backResourceId);
            }
            a.recycle();
        }
        expandableLayout = findViewById(ViewIds.expandable_layout);
        iconView = findViewById(ViewIds.icon_view);
        titleView = findViewById(ViewIds.title_view);
        descriptionView = findViewById(ViewIds.description_view);
        SwitchCompat toggleSwitch = findViewById(ViewIds.switch_view);
        CheckBox toggleCheckbox = findViewById(ViewIds.checkbox_view);
        // Both toggles exist in the layout. The unused one is hidden, and setToggleDrawables casts
        // toggleView to SwitchCompat only when the type is SWITCH_VIEW.
        if (toggleType == ToggleType.SWITCH_VIEW) {
            toggleView = toggleSwitch;
            toggleCheckbox.setVisibility(GONE);
        } else {
            toggleView = toggleCheckbox;
            toggleSwitch.setVisibility(GONE);
        }
        // A change is reported unless setCheckedNotify turned notifyOnCheck off for it; after
        // it, notifyOnCheck is true again.
        checkedChangeListener = (buttonView, isChecked) -> {
            if (notifyOnCheck && checkedListener != null) {
                checkedListener.onCheckedChanged(ExpandableView.this, isChecked);
            }
            notifyOnCheck = true;
            // Each change animates; a change that arrives during a running animation does not move
            // the content.
            if (isChecked) {
                expand(true);
            } else {
                collapse(true);
            }
        };
        applyViewState();
        // The listener removes itself on the first global layout with a non-zero height, so the
        // content is measured once, at its natural size.
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getHeight() > 0) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int headerHeight = expandableLayout.getHeight();
                            // The content height is the total height less the header and the
                            // vertical padding, for example 400 - 100 - 16 - 16 = 268 px, and
                            // expand animates up to it. It is not recomputed if the content later
                            // changes size.
                            collapsedHeight = getHeight() - headerHeight - getPaddingBottom() - getPaddingTop();
                            if (isCollapsed()) {
                                if (contentView != null) {
                                    // A collapsed start takes effect here, after the full height
                                    // has been measured.
                                    contentView.getLayoutParams().height = 0;
                                    contentView.requestLayout();
                                }
                            }
                            // Lines the content up under the title. Left to right, the content
                            // shifts by the title's offset within this view and takes the title's
                            // width. Right to left, it shifts 72 dp to the left instead.
                            if (gravityTitle && contentView != null) {
                                int[] location = new int[2];
                                titleView.getLocationOnScreen(location);
                                int[] ownLocation = new int[2];
                                getLocationOnScreen(ownLocation);
                                if (getResources().getConfiguration().getLayoutDirection()
                                        == View.LAYOUT_DIRECTION_RTL) {
                                    float startPadding = ViewUtils.dpToPxFloat(getContext(), 72f);
                                    contentView.setX(-startPadding);
                                } else {
                                    contentView.setX(location[0] - ownLocation[0]);
                                }
                                contentView.getLayoutParams().width = titleView.getWidth();
                                contentView.requestLayout();
                            }
                        }
                    }
                });
    }

    public boolean isExpanded() {
        return ExpandState.EXPANDED.equals(expandState);
    }

    private void animateHeight(long duration, int from, int to,
                               final ExpandState finalState) {
        if (contentView == null) {
            return;
        }
        // MOVING lasts the whole animation, so expand and collapse return early until it ends.
        // With no content child, nothing changes, not even expandState.
        expandState = ExpandState.MOVING;
        ValueAnimator variableAnimation = ValueAnimator.ofInt(from, to);
        variableAnimation.setDuration(duration);
        variableAnimation.setInterpolator(getInterpolator());
        // Each frame writes the animated height into the content's layout params and asks for a
        // layout.
        variableAnimation.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            contentView.getLayoutParams().height = value;
            contentView.requestLayout();
            // When the value reaches the target, the final state is set and the listener fires.
            // For example, collapse runs from collapsedHeight down to 0 and ends COLLAPSED.
            if (value == to) {
                expandState = finalState;
                notifyExpandState();
            }
        });
        variableAnimation.start();
    }

    public void collapse(boolean isAnimate) {
        if (isCollapsed() || isMoving()) {
            return;
        }
        int from = collapsedHeight;
        int to = 0;
        ExpandState state = ExpandState.COLLAPSED;
        int duration = isAnimate ? getAnimateDuration() : 0;
        animateHeight(duration, from, to, state);
    }

    public boolean isCollapsed() {
        return ExpandState.COLLAPSED.equals(expandState);
    }

    public void setToggleDrawables(Drawable toggleDrawable, Drawable toggleBackground) {
        // Null arguments leave the current drawables as they are; a checkbox ignores the
        // background, which goes only on a switch's track.
        if (toggleDrawable != null) {
            if (toggleType == ToggleType.SWITCH_VIEW) {
                ((SwitchCompat) toggleView).setThumbDrawable(toggleDrawable);
            } else {
                toggleView.setButtonDrawable(toggleDrawable);
            }
        }
        if (toggleBackground != null && toggleType == ToggleType.SWITCH_VIEW) {
            ((SwitchCompat) toggleView).setTrackDrawable(toggleBackground);
        }
    }

    public void setCheckedNotify(boolean isChecked, boolean notify) {
        // The change listener reads this flag and resets it to true. If the toggle already has the
        // requested state, no event fires and the flag keeps this value until the next change.
        this.notifyOnCheck = notify;
        toggleView.setChecked(isChecked);
    }

    /**
     * MOVING marks a running height animation; EXPANDED and COLLAPSED are set when it ends, or
     * from the attribute at construction.
     */
    public enum ExpandState {
        EXPANDED, COLLAPSED, MOVING
    }

    public enum ToggleType {
        SWITCH_VIEW, CHECKBOX_VIEW;

        /**
         * Values are matched by ordinal, so the attribute's integers follow declaration order: 0
         * is a switch and 1 a checkbox. Any other value falls back to SWITCH_VIEW.
         */
        static ToggleType fromValue(int value) {
            for (ToggleType enumType : values()) {
                if (enumType.ordinal() == value) {
                    return enumType;
                }
            }
            return SWITCH_VIEW;
        }
    }

    public interface ExpandListener {
        void onExpanded(ExpandableView view);

        void onCollapsed(ExpandableView view);
    }

    public interface CheckedListener {
        void onCheckedChanged(ExpandableView view, boolean isChecked);
    }
}
