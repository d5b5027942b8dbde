/*
 * Works in two passes. getItemOffsets uses hasNewHeader to decide whether a child starts a group
 * and, if so, reserves the header's size plus its margins before it. onDrawOver walks the visible
 * children in child order and draws a header into each reserved gap. Child 0 is sticky: its header
 * is clamped to the padded start and pushed back by the next group's header. Both passes take
 * header views from one shared cache, and the positions drawn in a frame are handed back to it for
 * recycling.
 */
package app.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.decoration.HeaderDrawer;
import app.sticky.orientation.LinearStickyOrientation;
import app.sticky.orientation.StickyOrientation;
import app.sticky.rect.HeaderRectCalculator;
import app.sticky.view.HeaderViewCache;
import app.sticky.view.ScrapHeaderViewCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Item decoration of a linear list: leaves room above the first item of each header group for
 * its header, draws the headers there, and keeps the header of the topmost group stuck to the
 * list's start until the next group's header pushes it out.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Source of header ids and the item count; also handed to the header cache, which builds the
     * header views from it.
     */
    private final StickyHeaderAdapter adapter;
    /**
     * Orientation and reverse-layout flag of the parent's layout manager; the same instance goes
     * to the cache and the drawer.
     */
    private final StickyOrientation orientation;
    private final HeaderViewCache headerCache;
    private final HeaderDrawer drawer;
    private final HeaderRectCalculator marginCalculator = new HeaderRectCalculator();
    /**
     * One Rect overwritten by every calculate call, so its values hold only for the header
     * measured last and must be read right after calculate.
     */
    private final Rect margins = new Rect();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, new LinearStickyOrientation());
    }

    private StickyHeaderDecoration(StickyHeaderAdapter adapter, StickyOrientation orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
        this.headerCache = new ScrapHeaderViewCache(adapter, orientation);
        this.drawer = new HeaderDrawer(orientation);
    }

    /** Drops the cached header views; call when the list content changes. */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Children being removed report NO_POSITION; they and items inside a group keep the
        // offsets super left.
        if (position == RecyclerView.NO_POSITION || !hasNewHeader(position, orientation.isReverseLayout(parent))) {
            return;
        }
        View header = headerCache.getHeaderView(parent, position);
        marginCalculator.calculate(margins, header);
        if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Vertical lists get a gap above the item of header height plus top and bottom margin,
            // e.g. 48 + 8 + 8 = 64 px; horizontal lists get the width-based gap on the left.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        } else {
            outRect.left = header.getWidth() + margins.left + margins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        // Nothing to draw with no attached children or an empty adapter.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        boolean vertical = orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL;
        boolean reverse = orientation.isReverseLayout(parent);
        // Adapter positions whose header was drawn in this frame; recycleUnused receives them at
        // the end.
        List<Integer> drawnPositions = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            // Items with a negative header id get no header, not even as the sticky first child.
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            // Child 0 draws its group's header even when it is not the group's first item, which
            // keeps that header visible while the group scrolls by.
            boolean sticky = i == 0;
            if (!sticky && !hasNewHeader(position, reverse)) {
                continue;
            }
            View header = headerCache.getHeaderView(parent, position);
            marginCalculator.calculate(margins, header);
            Rect bounds = new Rect();
            if (vertical) {
                // The header sits right above its item, separated by its bottom margin, i.e.
                // inside the gap getItemOffsets reserved.
                int top = itemView.getTop() - header.getHeight() - margins.bottom;
                if (sticky) {
                    // Once the item scrolls past the padded top, the header stays at padding plus
                    // top margin; e.g. item top -30, header 40, no margins or padding: -70 becomes
                    // 0.
                    top = Math.max(parent.getPaddingTop() + margins.top, top);
                    // The next group's header pushes this one out.
                    View next = nextHeaderItem(parent, i, position);
                    if (next != null) {
                        // Example with header height 40, margins 4 and 4, next item top 100: the
                        // next header is drawn at 56 and its top margin starts at 52, so this
                        // header's top is capped at 8 and its bottom margin ends at 52.
                        int nextHeaderTop = next.getTop() - header.getHeight() - margins.bottom - margins.top;
                        top = Math.min(top, nextHeaderTop - header.getHeight() - margins.bottom);
                    }
                }
                bounds.set(parent.getPaddingLeft() + margins.left, top,
                        parent.getPaddingLeft() + margins.left + header.getWidth(), top + header.getHeight());
            } else {
                int left = itemView.getLeft() - header.getWidth() - margins.right;
                if (sticky) {
                    left = Math.max(parent.getPaddingLeft() + margins.left, left);
                    View next = nextHeaderItem(parent, i, position);
                    if (next != null) {
                        int nextHeaderLeft = next.getLeft() - header.getWidth() - margins.right - margins.left;
                        left = Math.min(left, nextHeaderLeft - header.getWidth() - margins.right);
                    }
                }
                // Mirror of the vertical case: the left edge is computed and clamped the same way,
                // and the top stays at padding plus top margin.
                bounds.set(left, parent.getPaddingTop() + margins.top,
                        left + header.getWidth(), parent.getPaddingTop() + margins.top + header.getHeight());
            }
            drawer.drawHeader(parent, canvas, header, bounds);
            drawnPositions.add(position);
        }
        headerCache.recycleUnused(drawnPositions);
    }

    /** The first child after index whose item starts a group other than position's, or null. */
    private View nextHeaderItem(RecyclerView parent, int index, int position) {
        // Scans only the children after index, in child order, skipping those without a header
        // (negative id) or in the same group.
        long headerId = adapter.getHeaderId(position);
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(childPosition) != headerId
                    && adapter.getHeaderId(childPosition) >= 0) {
                return child;
            }
        }
        return null;
    }

    /** Whether the item at position is the first of its header group (in layout order). */
    private boolean hasNewHeader(int position, boolean reverse) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // The neighbour before position in layout order: position - 1 normally, position + 1 in a
        // reversed layout.
        int previous = position + (reverse ? 1 : -1);
        int first = reverse ? adapter.getItemCount() - 1 : 0;
        // The first item of the layout always starts a group; a neighbour outside the adapter
        // counts the same.
        if (position == first || previous < 0 || previous >= adapter.getItemCount()) {
            return true;
        }
        // Example with ids [7, 7, 9]: forward, positions 0 and 2 start groups; reversed, positions
        // 2 and 1 do, and 0 does not.
        return headerId != adapter.getHeaderId(previous);
    }
}
