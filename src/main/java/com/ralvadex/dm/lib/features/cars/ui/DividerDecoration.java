/*
 * Draws a divider drawable along the bottom edge of each visible child of a RecyclerView, on top
 * of the items. The divider takes the drawable's intrinsic height. Its bottom follows the child's
 * decorated bounds plus the child's current vertical translation.
 */
package com.ralvadex.dm.lib.features.cars.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();

        final int itemViewLength = parent.getWidth();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int itemPosition = parent.getChildAdapterPosition(child);
            // Only the last item gets a full-width divider; the others get empty bounds
            int itemViewOffset = itemPosition == parent.getAdapter().getItemCount() - 1 ? 0 : itemViewLength;

            Rect recyclerViewBounds = new Rect();
            parent.getDecoratedBoundsWithMargins(child, recyclerViewBounds);
            // Adding translationY keeps the divider on the row while the row slides. For example,
            // a row whose decorated bottom is 200 and whose translation is 12.6 gets a divider
            // bottom of 213.
            int dividerBottom = recyclerViewBounds.bottom + Math.round(child.getTranslationY());
            int dividerTop = dividerBottom - divider.getIntrinsicHeight();
            divider.setBounds(itemViewOffset, dividerTop, itemViewLength, dividerBottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }
}
