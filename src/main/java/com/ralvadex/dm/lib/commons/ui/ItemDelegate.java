package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

/**
 * Shows the items of one class in a list with a data-bound row layout: the item goes into the
 * layout's view model variable, and a tap on the row goes to the click listener (when one is
 * given). Subclasses bind more in onBindView.
 */
public class ItemDelegate<T> {

    /** Told when a row is tapped. */
    public interface ClickListener<T> {
        void onItemClick(T item);
    }

    private final Class<T> type;
    private final Context context;
    private final int layoutId;
    private final ClickListener<T> listener;

    public ItemDelegate(Class<T> type, Context context, int layoutId, ClickListener<T> listener) {
        this.type = type;
        this.context = context;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public Class<T> getType() {
        return type;
    }

    public Context getContext() {
        return context;
    }

    /** True for items this delegate shows (items of its exact class). */
    public boolean isForItem(Object item) {
        return item != null && item.getClass() == type;
    }

    public BindingHolder createViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    public void onBindView(T item, BindingHolder holder) {
        holder.getBinding().setVariable(BindingIds.viewModelId, item);
        holder.getBinding().executePendingBindings();
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
