package app.sticky.orientation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides the RecyclerView orientation, and whether or not Layout is reversed.
 */
public interface StickyOrientation {

    /**
     * Returns the orientation of the RecyclerView's layout manager.
     */
    int getOrientation(RecyclerView parent);

    /**
     * Returns whether the layout of the RecyclerView's layout manager is reversed.
     */
    boolean isReverseLayout(RecyclerView parent);
}
