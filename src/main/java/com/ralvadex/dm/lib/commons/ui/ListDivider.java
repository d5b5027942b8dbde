/*
 * Item decoration that paints the divider drawable over a vertical RecyclerView without reserving
 * space, so the lines overlap the rows. For each visible child it looks up the adapter position
 * and draws a line at the bottom of that child's decorated bounds. The last item gets no line
 * unless afterLast is set, and item 0 gets an extra line at its top when beforeFirst is set.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

/**
 * Divider lines between the rows of a vertical list; optionally one more under the last row
 * and one above the first row.
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean afterLast;
    private final boolean beforeFirst;

    public ListDivider(Context context, boolean afterLast, boolean beforeFirst) {
        this.divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
        this.afterLast = afterLast;
        this.beforeFirst = beforeFirst;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The total count decides which child is last: with 5 items, position 4 gets no bottom
        // line unless afterLast.
        int itemCount = state.getItemCount();
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as rows being removed, get no divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (position == 0 && beforeFirst) {
                // The top line lies inside the first row's bounds, from its top down by the
                // drawable's height.
                divider.setBounds(left, bounds.top, right, bounds.top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
            if (position < itemCount - 1 || afterLast) {
                // Adding translationY keeps the line attached to a row while the row is moved by
                // an animation.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
