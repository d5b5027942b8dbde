/*
 * SingleTypeAdapter for one item class: createViewHolder inflates the given data-binding layout
 * unattached into a BindingHolder, and onBindView writes the item into the binding, flushes it and
 * wires the click. The listener is fixed at construction and shared by every row.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.ui.adapter.item.SingleTypeAdapter;

/**
 * Shows the items of one class in a list with a data-bound row layout: the item goes into the
 * layout's view model variable, and a tap on the row goes to the click listener (when one is
 * given). Subclasses bind more in onBindView (after calling super).
 */
public class ItemDelegate<T> extends SingleTypeAdapter<T, BindingHolder> {

    /** Told when a row is tapped. */
    public interface ClickListener<T> {
        void onClick(T item);
    }

    private final int layoutId;
    protected final ClickListener<T> listener;

    public ItemDelegate(Class<T> type, Context context, int layoutId, ClickListener<T> listener) {
        super(type, context);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public BindingHolder createViewHolder(ViewGroup parent) {
        // Passing false for attachToParent lets the RecyclerView attach the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindView(T item, BindingHolder holder) {
        // Row bindings name their item variable viewModel (most) or viewModelId.
        if (!holder.getBinding().setVariable(BindingIds.viewModelId, item)) {
            // setVariable returns false when the layout has no variable with that id, so this
            // fallback runs only for layouts without viewModelId.
            holder.getBinding().setVariable(BindingIds.viewModel, item);
        }
        // Executing pending bindings now makes the row show the new item before it is drawn
        // instead of on the next frame.
        holder.getBinding().executePendingBindings();
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onClick(item));
        } else {
            // Rows are reused, so when there is no listener, the click listener and clickability
            // left by a previous item must be cleared.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
