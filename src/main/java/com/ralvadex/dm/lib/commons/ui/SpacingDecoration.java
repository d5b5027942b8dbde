/*
 * Item decoration that gives every cell the same offset on both sides along the chosen axis. The
 * offsets of neighbours add up, so two cells are GAP_DP apart, while the first and last cells get
 * only half a gap at the list's edges.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between list or grid cells along one orientation (0 horizontal, 1 vertical, as
 * RecyclerView's orientations): half a gap on each side of every cell, so two neighbours are one
 * gap apart.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 8;

    private final int orientation;
    private final int halfGap;

    public SpacingDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // With density 2, 8 dp is 16 px, so each side gets 8 px.
        this.halfGap = Math.round(GAP_DP * context.getResources().getDisplayMetrics().density / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = halfGap;
            outRect.right = halfGap;
        } else {
            outRect.top = halfGap;
            outRect.bottom = halfGap;
        }
    }
}
