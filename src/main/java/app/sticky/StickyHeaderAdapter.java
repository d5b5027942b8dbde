/*
 * Contract read by StickyHeaderDecoration, which compares getHeaderId of neighbouring positions to
 * find where groups start and uses getItemCount as the bound of valid positions; header holders
 * are made through the decoration's header cache.
 */
package app.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items fall into groups, each shown under a header that sticks to the top of
 * the list while its items scroll by.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * The header of the item at position; items sharing an id share one header. A negative id
     * means the item has no header.
     */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
