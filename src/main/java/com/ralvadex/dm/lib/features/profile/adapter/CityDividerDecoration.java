/*
 * Draws a divider over the bottom edge of each visible RecyclerView row, after the rows themselves
 * so it lies on top. Whether a row gets a full-width divider is decided by isNearHeader. For other
 * rows the left edge is set equal to the right edge, so their bounds have zero width.
 */
package com.ralvadex.dm.lib.features.profile.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.sticky.title.TitleViewHolder;

public class CityDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public CityDividerDecoration(Context context) {
        // The drawable's intrinsic height sets the divider thickness used in onDrawOver.
        divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();

        int left;
        final int right = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if (isNearHeader(parent, parent.getChildAdapterPosition(child),
                    parent.getAdapter().getItemCount())) {
                left = 0;
            } else {
                left = right;
            }

            Rect bounds = new Rect();
            parent.getDecoratedBoundsWithMargins(child, bounds);

            // Adding translationY keeps the divider with its row while the row animates. The
            // divider lies inside the bottom of the decorated bounds: a bottom of 200 and a 2 px
            // drawable give a top of 198.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }

    // True when the item is a title, or, unless it is the first or last one, is followed by a title.
    private boolean isNearHeader(RecyclerView parent, int childAdapterPosition, int itemCount) {
        // Views are found by adapter position through the layout manager, so a position with no
        // laid-out view gives null and does not count as a title.
        final View thisView = parent.getLayoutManager().findViewByPosition(childAdapterPosition);
        if (thisView != null && parent.getChildViewHolder(thisView) instanceof TitleViewHolder) {
            return true;
        }
        if (childAdapterPosition == 0 || childAdapterPosition == itemCount - 1) {
            return false;
        }
        // Position plus one is only looked up for inner items, since the first and last were
        // rejected just above.
        final View nextView = parent.getLayoutManager().findViewByPosition(childAdapterPosition + 1);
        if (nextView != null && parent.getChildViewHolder(nextView) instanceof TitleViewHolder) {
            return true;
        }

        return false;
    }
}
