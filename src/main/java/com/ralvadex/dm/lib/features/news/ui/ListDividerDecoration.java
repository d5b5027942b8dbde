/*
 * Draws a divider drawable under each visible child of a RecyclerView, spanning the list's width
 * inside its padding. The drawable is loaded once and reused for every child on every frame.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ListDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
