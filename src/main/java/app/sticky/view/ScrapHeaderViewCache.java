/*
 * Keeps one bound, measured header holder per header id, so a header shared by several positions
 * is built once. On a miss, getHeaderView takes a holder from the scrap stack or creates one
 * through the adapter. It then binds the holder for the requested position, measures it against
 * the parent along the orientation, lays it out at the origin and stores it by id. recycleUnused
 * moves holders whose ids match no given position onto the scrap stack, and clear empties both
 * stores.
 */
package app.sticky.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.LongSparseArray;

import app.sticky.StickyHeaderAdapter;
import app.sticky.orientation.StickyOrientation;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * A simple Header View Cache, which keeps header view holders by header id, as well as a stack of views to be reused.
 */
public class ScrapHeaderViewCache implements HeaderViewCache {
    private final StickyHeaderAdapter adapter;
    private final StickyOrientation orientation;
    /**
     * Header id to its bound, laid-out holder; a hit is returned as is, without rebinding or
     * remeasuring.
     */
    private final LongSparseArray<RecyclerView.ViewHolder> viewsById = new LongSparseArray<>();
    /**
     * Holders released by recycleUnused; each is rebound and remeasured before being stored again.
     */
    private final Stack<RecyclerView.ViewHolder> scrapViews = new Stack<>();

    /**
     * Creates an instance with the given adapter and orientation.
     */
    public ScrapHeaderViewCache(StickyHeaderAdapter adapter, StickyOrientation orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    @Override
    public View getHeaderView(RecyclerView parent, int position) {
        // Positions sharing a header id share the same cached view.
        final long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder headerHolder = viewsById.get(headerId);
        if (headerHolder == null) {
            if (scrapViews.size() > 0) {
                headerHolder = scrapViews.pop();
            } else {
                headerHolder = adapter.onCreateHeaderViewHolder(parent);
            }
            // Bound with whichever position first asked for this id.
            adapter.onBindHeaderViewHolder(headerHolder, position);

            final View headerView = headerHolder.itemView;
            // getChildMeasureSpec below reads these params, so a view inflated without any gets
            // WRAP_CONTENT in both directions.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final int widthSpec;
            final int heightSpec;
            // The cross axis is fixed to the parent size and the scrolling axis is left
            // unspecified, so a vertical list's header matches the list width and takes its
            // natural height.
            if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Example: vertical, width 1080, horizontal padding 16 + 16 and a WRAP_CONTENT width
            // give AT_MOST 1048, so the header is at most 1048 wide.
            final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    headerView.getLayoutParams().width);
            final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    headerView.getLayoutParams().height);
            headerView.measure(childWidth, childHeight);
            // Laid out at 0,0; HeaderDrawer places it on screen by translating the canvas.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            viewsById.put(headerId, headerHolder);
        }
        return headerHolder.itemView;
    }

    @Override
    public void recycleUnused(List<Integer> headerPositions) {
        // Distinct header ids of the positions that still show headers.
        List<Long> currentIds = new ArrayList<>();
        for (int i = 0; i < headerPositions.size(); i++) {
            long id = adapter.getHeaderId(headerPositions.get(i));
            if (!currentIds.contains(id)) {
                currentIds.add(id);
            }
        }

        // Holders whose ids are not in that set move to the scrap stack for getHeaderView to
        // reuse.
        for (int i = 0; i < viewsById.size(); i++) {
            if (!currentIds.contains(viewsById.keyAt(i))) {
                RecyclerView.ViewHolder holder = viewsById.valueAt(i);
                scrapViews.push(holder);
                viewsById.removeAt(i);
            }
        }
    }

    @Override
    public void clear() {
        viewsById.clear();
        scrapViews.clear();
    }
}
