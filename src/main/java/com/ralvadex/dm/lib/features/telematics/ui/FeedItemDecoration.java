/*
 * Draws a divider drawable over the bottom edge of each visible RecyclerView child. For each child
 * it uses the child's position and the adapter's item count to choose a full-width divider, a
 * divider inset by a fixed 72 dp on the left, or a zero-width one that draws nothing.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.text.util.AppUtils;

import androidx.core.view.ViewCompat;

public class FeedItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    private int offset;

    public FeedItemDecoration(Context context) {
        // The drawable's intrinsic height sets the divider thickness. The offset is the inset left
        // edge in pixels.
        drawable = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
        offset = AppUtils.dpToPx(context, 72);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The canvas state is saved before the loop and restored after it, so drawing here does
        // not leak changes to later drawing.
        c.save();
        int left = offset;
        int right = parent.getWidth();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            int count = parent.getAdapter().getItemCount();

            // full-width divider at the top of the list, none after the last item, inset elsewhere
            if (count == 1 || (count == 2 && position == 0)) {
                // With exactly three items none of the branches above the last one match, so all
                // three children get inset dividers.
                left = 0;
            } else if (count == 2 && position == 1) {
                // Setting left equal to right gives zero-width bounds, so nothing visible is drawn
                // under this child.
                left = right;
            } else if (count > 3 && (position <= 1 || position == parent.getAdapter().getItemCount() - 2)) {
                // For more than three items, say 6, positions 0, 1 and 4 get full-width dividers,
                // 5 gets none, and 2 and 3 are inset.
                left = 0;
            } else if (count > 3 && position == parent.getAdapter().getItemCount() - 1) {
                left = right;
            } else {
                left = offset;
            }

            Rect bounds = new Rect();
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the divider attached to the child while it animates. The
            // divider fills the last intrinsic-height pixels of the child's decorated bounds,
            // margins included.
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - drawable.getIntrinsicHeight();

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
        c.restore();
    }
}
