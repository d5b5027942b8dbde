/*
 * A list renderer for placeholder entries. It registers for EmptyItem without a context or data
 * source, builds a full-width, zero-height View in createViewHolder, and binds nothing.
 */
package app.ui.adapter.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

/**
 * Shows an EmptyItem as an empty row of no height (a placeholder entry in a result list).
 */
public class EmptyItemBinder extends SingleTypeAdapter<EmptyItemBinder.EmptyItem, RecyclerView.ViewHolder> {

    /** A list entry that shows nothing. */
    public static class EmptyItem extends ModelAbstract {
    }

    public EmptyItemBinder() {
        // There is no context, so this binder builds its view from the parent's context rather
        // than through inflate.
        super(EmptyItem.class, null);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        // A height of zero keeps the row invisible while it still occupies a position in the
        // adapter.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindView(EmptyItem item, RecyclerView.ViewHolder holder) {
    }
}
