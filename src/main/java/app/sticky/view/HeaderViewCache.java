package app.sticky.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Provides views for headers, and does any neccessary recycling of views.
 */
public interface HeaderViewCache {
    /**
     * Returns the header view for the given position, binding and measuring it if it is not cached yet.
     */
    View getHeaderView(RecyclerView parent, int position);

    /**
     * Notifies the HeaderViewCache that some headers are no longer needed.
     */
    void recycleUnused(List<Integer> headerPositions);

    /**
     * Clears all the stored values in this HeaderViewCache.
     */
    void clear();
}
