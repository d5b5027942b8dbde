/*
 * Draws an already measured header view at a given offset on a RecyclerView canvas. When the
 * layout manager clips to padding, drawing is first clipped to the parent's padded area. That area
 * is shrunk by the right or bottom value from HeaderRectCalculator, depending on the orientation
 * StickyOrientation reports.
 */
package app.sticky.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.orientation.StickyOrientation;
import app.sticky.rect.HeaderRectCalculator;

/**
 * Draws a Header View onto a canvas.
 */
public class HeaderDrawer {
    private final StickyOrientation orientation;
    private final HeaderRectCalculator offsetCalculator;
    /**
     * Scratch rect reused by every drawHeader call; calculateHeaderBounds overwrites all four
     * edges each time.
     */
    private final Rect headerRect = new Rect();

    /**
     * Creates an instance with specified orientation.
     */
    public HeaderDrawer(StickyOrientation orientation) {
        this(orientation, new HeaderRectCalculator());
    }

    /**
     * Draws the specified header view onto the given canvas using the bounds specified by the offset.
     */
    public void drawHeader(RecyclerView parent, Canvas canvas, View view, Rect offset) {
        // save/restore confines the clip and translation to this header, so later drawing on the
        // same canvas is neither shifted nor clipped.
        canvas.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            // The clip is set before translating, so its bounds are in the parent's coordinates.
            calculateHeaderBounds(headerRect, parent, view);
            canvas.clipRect(headerRect);
        }

        canvas.translate(offset.left, offset.top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Lets the public constructor supply a default HeaderRectCalculator.
     */
    private HeaderDrawer(StickyOrientation orientation, HeaderRectCalculator offsetCalculator) {
        this.orientation = orientation;
        this.offsetCalculator = offsetCalculator;
    }

    private void calculateHeaderBounds(Rect outRect, RecyclerView parent, View headerView) {
        offsetCalculator.calculate(outRect, headerView);
        // The calculated right/bottom values shrink the padded bounds of the parent
        if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            final int left = parent.getPaddingLeft();
            // Example: width 1080, left and right padding 16, calculated right 200 gives right =
            // 1080 - 16 - 200 = 864, so the clip spans x 16 to 864 over the full padded height.
            final int right = parent.getWidth() - parent.getPaddingRight() - outRect.right;
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            outRect.set(left, parent.getPaddingTop(), right, bottom);
        } else {
            final int left = parent.getPaddingLeft();
            final int top = parent.getPaddingTop();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // Here only the calculated bottom is used; left, top and right are the plain padded
            // edges.
            final int bottom = parent.getHeight() - parent.getPaddingBottom() - outRect.bottom;
            outRect.set(left, top, right, bottom);
        }
    }
}
