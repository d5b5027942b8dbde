package com.ralvadex.dm.lib.features.settings.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;

/**
 * Draws a drawable line under every visible child of a RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;

	public DividerItemDecoration(Context context) {
		divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
	}

	/**
	 * Draws the divider below each child, spanning the parent's width without its horizontal padding.
	 *
	 * @param c      The {@link Canvas} where the dividers are drawn.
	 * @param parent The {@link RecyclerView} parent.
	 * @param state  The Recycler View State {@link RecyclerView.State}
	 */
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Dividers are inset by the parent's horizontal padding, so they line up with the content
		// rather than the parent's edges.
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts below the child's bottom margin. For example, a child bottom of
			// 100 px with an 8 px margin and a 2 px drawable draws from 108 to 110.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
