package app.sticky.orientation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation of {@link StickyOrientation} which checks the Recycler View's LayoutManager, ensures it is a LinearLayoutManager
 * and returns the possibly horizontal or vertical orientation scroll as well as reverse layout.
 */
public class LinearStickyOrientation implements StickyOrientation {
    @Override
    public int getOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    /**
     * Both accessors cast to LinearLayoutManager, so any other layout manager fails here with a
     * clear message instead of a ClassCastException.
     */
    private void ensureLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
