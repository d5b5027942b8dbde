/*
 * Overlays a swipe toggle on top of this ConstraintLayout's existing children and later takes it
 * down again. showToggle gives every child an id and records its elevation in originalAlphas.
 * layoutToggle then adds a tinted background, an action label and an optional description view,
 * snapshots the constraints into the constraints field, and applies a ConstraintSet that layers,
 * positions and connects them. hideToggle removes those views, reapplies that snapshot and
 * restores the recorded elevations, so it expects showToggle to have run first on the same layout.
 * Every layout change goes through ConstraintSet, which is why each view involved needs an id.
 */
package com.ralvadex.dm.lib.features.rcc.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import app.resources.StyleRes;
import app.text.util.ViewUtils;

public class ToggleLayout extends ConstraintLayout {

    /**
     * Tint of the background view when no toggleLayoutBackgroundColor attribute is given or the
     * single-argument constructor is used.
     */
    private static final int defaultBackgroundColor = Color.parseColor("#DDFFFFFF");

    /**
     * Maps a child id to that child's elevation at the time showToggle ran; hideToggle reads these
     * back by the same ids.
     */
    private SparseArray<Float> originalAlphas = new SparseArray<>();
    /**
     * Snapshot of the layout's constraints, taken in layoutToggle before the toggle's elevations,
     * translation and connections are set.
     */
    private ConstraintSet constraints = new ConstraintSet();

    /**
     * The views added by one showToggle; null while no toggle is shown. secondaryLabel also stays
     * null when the button has no description.
     */
    private View backgroundView;
    private AppCompatTextView labelView, secondaryLabel;
    private int backgroundColor;

    public ToggleLayout(Context context) {
        super(context);
        backgroundColor = defaultBackgroundColor;
        // Further pointers go to the child that received the first one instead of being split
        // across children.
        setMotionEventSplittingEnabled(false);
    }

    public ToggleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ToggleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    public void hideToggle() {
        removeToggleViews();

        // Cloned after removeToggleViews has reapplied the snapshot, so only elevations change
        // from here.
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);

        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            final int id = child.getId();

            // Expects every remaining child to have an entry recorded by showToggle. A child added
            // after showToggle has no entry and keeps its current elevation.
            set.setElevation(id, originalAlphas.get(id, ViewCompat.getElevation(child)));
        }
        
        set.applyTo(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Reads only this view's own attributes, with no default style attribute or resource.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleRes.ToggleLayout, 0, 0);

        try {
            // Falls back to defaultBackgroundColor when the attribute is absent.
            backgroundColor = attributes.getColor(StyleRes.ToggleLayout_toggleLayoutBackgroundColor, defaultBackgroundColor);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the colour throws.
            attributes.recycle();
        }

        setMotionEventSplittingEnabled(false);
    }

    public void showToggle(ToggleButton button) {
        // The layout's own id is the anchor for every connect call in layoutToggle, so it must not
        // stay NO_ID.
        if (getId() == View.NO_ID) {
            setId(ViewUtils.generateViewId());
        }

        // Give every child an id and remember its current value so hideToggle can restore it
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);

            if (child.getId() == View.NO_ID) {
                child.setId(ViewUtils.generateViewId());
            }

            // append replaces an existing entry with the same id, so a repeated showToggle stores
            // the elevations current at that time.
            originalAlphas.append(child.getId(), ViewCompat.getElevation(child));
        }

        layoutToggle(button);
    }

    private void layoutToggle(ToggleButton button) {
        // Each call adds new views and overwrites these fields, so hideToggle removes only the
        // latest set; pair every showToggle with a hideToggle.
        backgroundView = new View(getContext());
        backgroundView.setId(ViewUtils.generateViewId());
        backgroundView.setBackgroundColor(backgroundColor);
        addView(backgroundView);

        labelView = button.createActionView();
        addView(labelView);

        if (button.hasDescription()) {
            secondaryLabel = button.createDescriptionView();
            addView(secondaryLabel);
        }

        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Taken after the new views are added but before their elevations and connections are set;
        // this is what removeToggleViews reapplies.
        constraints.clone(set);

        // Layer the views: existing children at the bottom, then background, label and the button on top
        for (int i = 0; i < getChildCount(); ++i) {
            // The pass also covers the views just added; the lines below lift the toggle views
            // above this zero baseline.
            set.setElevation(getChildAt(i).getId(), 0.0F);
        }

        set.setElevation(backgroundView.getId(), 1.0F);
        set.setElevation(labelView.getId(), 3.0F);
        set.setElevation(button.getId(), 4.0F);
        // Also moves the button to the end of the child order, so it draws last and is offered
        // touches first even where elevation has no effect.
        button.bringToFront();

        final RectF swipeableRect = button.getSwipeableRect();
        // The label sits at the swipeable rect grown by the toggle padding on each side; for
        // example, rect left 100 and padding 8 give left 92.
        float left = swipeableRect.left - button.getTogglePadding();
        float top = swipeableRect.top - button.getTogglePadding();
        float right = swipeableRect.right + button.getTogglePadding();
        float bottom = swipeableRect.bottom + button.getTogglePadding();

        // On KitKat and above the translation goes into the ConstraintSet so that applyTo keeps
        // it; older versions move the view directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            set.setTranslation(labelView.getId(), left, top);
        } else {
            labelView.setX(left);
            labelView.setY(top);
        }

        if (button.hasDescription()) {
            set.setElevation(secondaryLabel.getId(), 2.0F);

            switch(button.getToggleDirection()) {
                case TOP: // Treat TOP and BOTTOM the same
                case BOTTOM:
                    // left is the free space before the toggle and getWidth() - right is the space
                    // after it, and a tie picks the left side. For example, with width 1080, left
                    // 92 and right 300, 92 < 780, so the label goes right.
                    if(left >= getWidth() - right) {
                        // There is more space left of the toggle, so put the secondary label there
                        set.connect(secondaryLabel.getId(), 3, getId(), 3, 0);
                        set.connect(secondaryLabel.getId(), 4, getId(), 4, 0);
                        set.connect(secondaryLabel.getId(), 1, getId(), 1, 0);
                        set.connect(secondaryLabel.getId(), 2, button.getId(), 1, 0);
                    } else {
                        // There is more space right of the toggle, so put the secondary label there
                        set.connect(secondaryLabel.getId(), 3, getId(), 3, 0);
                        set.connect(secondaryLabel.getId(), 4, getId(), 4, 0);
                        set.connect(secondaryLabel.getId(), 1, button.getId(), 2, 0);
                        set.connect(secondaryLabel.getId(), 2, getId(), 2, 0);
                    }
                    break;

                case LEFT:
                case RIGHT:// Treat LEFT and RIGHT the same
                    // The same choice made vertically: top is the space above, getHeight() -
                    // bottom is the space below, and a tie goes above.
                    if(top >= getHeight() - bottom) {
                        // There is more space above the toggle, so put the secondary label there
                        set.connect(secondaryLabel.getId(), 3, getId(), 3, 0);
                        set.connect(secondaryLabel.getId(), 4, button.getId(), 3, 0);
                        set.connect(secondaryLabel.getId(), 1, getId(), 1, 0);
                        set.connect(secondaryLabel.getId(), 2, getId(), 2, 0);
                    } else {
                        // There is more space below the toggle, so put the secondary label there
                        set.connect(secondaryLabel.getId(), 3, button.getId(), 4, 0);
                        set.connect(secondaryLabel.getId(), 4, getId(), 4, 0);
                        set.connect(secondaryLabel.getId(), 1, getId(), 1, 0);
                        set.connect(secondaryLabel.getId(), 2, getId(), 2, 0);
                    }
                    break;
            }
        }

        // Pins the background to all four edges of this layout, so it covers every child held at
        // elevation 0.
        set.connect(backgroundView.getId(), 3, getId(), 3, 0);
        set.connect(backgroundView.getId(), 4, getId(), 4, 0);
        set.connect(backgroundView.getId(), 1, getId(), 1, 0);
        set.connect(backgroundView.getId(), 2, getId(), 2, 0);

        set.applyTo(this);
    }

    private void removeToggleViews() {
        // Each view is removed only if present, and its field is cleared so a later call does not
        // remove it again.
        if (backgroundView != null) {
            removeView(backgroundView);
            backgroundView = null;
        }

        if (labelView != null) {
            removeView(labelView);
            labelView = null;
        }

        if (secondaryLabel != null) {
            removeView(secondaryLabel);
            secondaryLabel = null;
        }

        // Restores the constraints captured in layoutToggle; hideToggle then sets the elevations
        // on top of this.
        constraints.applyTo(this);
    }
}
