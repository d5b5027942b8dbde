/*
 * Draws a divider along the bottom edge of each visible row of a RecyclerView whose adapter is a
 * CompositeAdapter. It runs in onDrawOver, so the line paints above the rows. getItemOffsets is
 * not overridden, so no space is reserved and the line overlaps the row.
 */
package app.base.mobile.lib.features.evvodex.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.ui.adapter.CompositeAdapter;
import app.ui.adapter.item.SingleTypeAdapter;
import app.sticky.title.TitleAdapter;
import app.evvodex.ui.CheckPlansButtonAdapter;
import app.evvodex.ui.ItemInfoAdapter;
import app.evvodex.ui.LocationDisabledButtonAdapter;
import app.evvodex.ui.ProveOwnershipButtonAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, DrawableIds.recyclerview_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int left;
        int right = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int pos = parent.getChildAdapterPosition(child);
            int itemCount = parent.getAdapter().getItemCount();
            // The adapter is cast to CompositeAdapter, so this decoration only works with that
            // adapter; getRenderer maps the row position to the renderer that draws that row.
            SingleTypeAdapter item = ((CompositeAdapter) parent.getAdapter()).getRenderer(pos);

            boolean isNotPerTypeDivider = (item instanceof ItemInfoAdapter) ||
                    (item instanceof TitleAdapter) ||
                    (item instanceof LocationDisabledButtonAdapter) ||
                    (item instanceof CheckPlansButtonAdapter) ||
                    (item instanceof ProveOwnershipButtonAdapter);

            // A full-width line goes under rows drawn by the five renderer types above and under
            // the last item. For example, a plain phone row at position 2 of 5 gets nothing, while
            // the same row at position 4 gets a full-width line.
            if (!isNotPerTypeDivider && pos != itemCount - 1) {
                // zero-width bounds: no divider is drawn under this row
                left = right;
            } else {
                left = 0;
            }

            Rect outRect = new Rect();
            parent.getDecoratedBoundsWithMargins(child, outRect);
            int top, bottom;
            // Adding the rounded translationY keeps the line attached to a row that is moving in
            // an animation. For example, a bounds bottom of 300 with translationY 12.4 gives 312,
            // and an intrinsic height of 2 then gives top 310.
            bottom = outRect.bottom + Math.round(child.getTranslationY());

            top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

}
