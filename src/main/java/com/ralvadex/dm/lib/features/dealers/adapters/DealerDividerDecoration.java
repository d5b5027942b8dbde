/*
 * Draws a divider line along the bottom edge of each visible list row. The left inset of each line
 * depends on whether the adapter's first item, shown by a map row holder, is on screen. The
 * drawable and the inset are read from resources once, in the constructor. onDraw then reads each
 * child's decorated bounds and vertical translation, so a line follows its row while the row
 * animates. No item offsets are added, so each line is painted over the bottom pixels of its row
 * rather than in a gap between rows.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenRes;
import app.resources.DrawableIds;

import com.ralvadex.dm.lib.features.dealers.ui.map.MapItemViewHolder;

public class DealerDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private int dividerOffset;

    public DealerDividerDecoration(Context context) {
        super();
        divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
        // The inset is truncated to whole pixels. It becomes the divider's left edge for ordinary
        // rows, but only while a map row is visible.
        dividerOffset = (int)context.getResources().getDimension(DimenRes.offset_72);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        canvas.save();
        int left = dividerOffset;
        int right = parent.getWidth();

        int childCount = parent.getChildCount();
        // Only adapter position 0 is looked up. Once that row scrolls off screen,
        // findViewByPosition returns null, and every row gets a full-width divider.
        View view =  parent.getLayoutManager().findViewByPosition(0);
        int position;
        int rightPosition;

        boolean isFirstMapItemVisible = false;
        if(view != null) {
            RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
            isFirstMapItemVisible = (holder instanceof MapItemViewHolder);
        }

        for(int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            rightPosition = parent.getAdapter().getItemCount();

            // Below the map the divider is empty; after the second and the last item it spans the full width
            if(isFirstMapItemVisible){
                // Setting both left and right to the width gives a zero-width bounds rectangle, so
                // nothing is drawn under position 0.
                if(position == 0){
                    left = parent.getWidth();
                    right = parent.getWidth();
                } else if(position == 1 ||
                        position == rightPosition - 1){
                    left = 0;
                    right = parent.getWidth();
                } else {
                    left = dividerOffset;
                    right = parent.getWidth();
                }
            } else{
                left = 0;
                right = parent.getWidth();
            }

            Rect r = new Rect();
            parent.getDecoratedBoundsWithMargins(child, r);

            // Adding the translation keeps the line attached to a moving row. For example, a
            // bottom of 300 with translationY 12.4 rounds to a line ending at 312.
            int rightBottom = r.bottom + Math.round(child.getTranslationY());
            // The line fills the last intrinsic-height pixels inside the row. For example, a
            // bottom of 312 with a 2 px drawable gives bounds from 310 to 312.
            int leftTop = rightBottom - divider.getIntrinsicHeight();

            divider.setBounds(left,
                    leftTop,
                    right,
                    rightBottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }
}
