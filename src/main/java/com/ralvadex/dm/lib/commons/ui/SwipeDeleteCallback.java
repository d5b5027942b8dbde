/*
 * ItemTouchHelper whose callback lets RecyclerView rows be swiped toward the start edge. While a
 * row moves, it draws a red delete strip with a close icon behind it, and it reports each finished
 * swipe to a SwipeActionListener. The listener decides, per adapter position, whether a row may be
 * swiped and receives that position when the swipe completes. Without a listener no row can be
 * swiped. Layout direction is read once at construction and sets which side the strip is drawn on.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.text.util.AppUtils;

/**
 * {@link ItemTouchHelper} that lets items of a {@link RecyclerView} be deleted by swiping them
 * towards the start edge.
 */
public class SwipeDeleteCallback extends ItemTouchHelper {
    public SwipeDeleteCallback(final Context context, final SwipeActionListener listener) {
        // Drag directions of 0 turn off moving rows; START is the only swipe direction.
        super(new ItemTouchHelper.SimpleCallback(0, START) {

            Drawable background;
            Drawable closeIcon;
            int iconOffset;
            int deleteWidth;
            Rect iconBounds;
            // Drawables and sizes are loaded on the first draw instead of at construction, and
            // this flag makes sure that happens only once.
            boolean initialized = false;
            boolean rtl = AppUtils.isRtl(context);


            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (!initialized) {
                    background = new ColorDrawable(Color.RED);
                    closeIcon = ContextCompat.getDrawable(context, DrawableIds.ic_close_light);
                    deleteWidth = (int) context.getResources().getDimension(DimenRes.item_delete_background_width);
                    iconOffset = (int) context.getResources().getDimension(DimenRes.offset_24);
                    initialized = true;
                }

                // Only a swipe toward the start edge paints the strip: negative dX in
                // left-to-right layouts, positive dX in right-to-left ones.
                if (!rtl && dX < 0 || rtl && dX > 0) {
                    View itemView = viewHolder.itemView;

                    if (rtl) {
                        // Caps the offset at deleteWidth. The capped dX is also passed to super,
                        // so the row itself stops there too; for example, with deleteWidth 200 px
                        // a 350 px drag draws and moves only 200 px.
                        dX = Math.min(dX, deleteWidth);
                    } else {
                        dX = Math.max(dX, -deleteWidth);
                    }

                    if (rtl) {
                        background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
                    } else {
                        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    }


                    background.draw(c);

                    if (rtl) {
                        // The icon is a square with side iconOffset, inset by iconOffset from the
                        // start edge and centred vertically in the row.
                        iconBounds = new Rect(
                                itemView.getLeft() + iconOffset,
                                itemView.getTop() + (itemView.getHeight() / 2) - (iconOffset / 2),
                                itemView.getLeft() + iconOffset * 2,
                                itemView.getTop() + (itemView.getHeight() / 2) + (iconOffset / 2)
                        );
                    } else {
                        iconBounds = new Rect(
                                itemView.getRight() - iconOffset * 2,
                                itemView.getTop() + (itemView.getHeight() / 2) - (iconOffset / 2),
                                itemView.getRight() - iconOffset,
                                itemView.getTop() + (itemView.getHeight() / 2) + (iconOffset / 2)
                        );
                    }


                    // The icon appears only once the strip is wider than the icon plus its inset,
                    // so it is never drawn partly outside the strip.
                    if (Math.abs(dX) > iconOffset * 2) {
                        closeIcon.setBounds(iconBounds);
                        closeIcon.draw(c);
                    }
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A negative adapter position means the row is no longer bound to an item, so the
                // swipe is not reported.
                if (listener != null && viewHolder.getAdapterPosition() >= 0) {
                    listener.onItemSwiped(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int pos = viewHolder.getAdapterPosition();
                // Returning 0 blocks swiping for this row.
                return (listener != null && viewHolder.getAdapterPosition() >= 0 && listener.canSwipeItem(pos)) ?
                        super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }
        });
    }

    public interface SwipeActionListener {
        boolean canSwipeItem(int position);

        void onItemSwiped(int position);
    }
}
