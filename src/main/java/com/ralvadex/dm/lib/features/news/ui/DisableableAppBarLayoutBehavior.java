/*
 * AppBarLayout behavior whose reaction to scrolling can be switched off. While setEnabled(false)
 * is in force, the bar ignores nested scrolls from the content. disableDragging separately stops
 * the user from dragging the bar itself, and the two settings are independent.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DisableableAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private boolean mActiveState = true;

    public DisableableAppBarLayoutBehavior() {
    }

    public void setEnabled(boolean newState) {
        mActiveState = newState;
    }

    public void disableDragging() {
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent,
                                       AppBarLayout child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes,
                                       int type) {
        // Checking the flag first refuses the nested scroll before the base behavior sees it, so
        // the bar neither collapses nor expands with the list.
        return mActiveState && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public DisableableAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
