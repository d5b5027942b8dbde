package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of one class with a data-bound row layout: each item goes into the row's view
 * model variable, and a tap goes to the click listener (when one is given).
 */
public class BindingRecyclerAdapter<T> extends RecyclerView.Adapter<BindingHolder> {

    /** Told when a row is tapped. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final Class<T> type;
    private final Context context;
    private final int layoutId;
    private final OnItemClickListener<T> clickListener;
    private List<T> items = new ArrayList<>();

    public BindingRecyclerAdapter(Class<T> type, Context context, int layoutId, OnItemClickListener<T> clickListener) {
        this.type = type;
        this.context = context;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    public Context getContext() {
        return context;
    }

    public Class<T> getType() {
        return type;
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        onBindView(items.get(position), holder);
    }

    public void onBindView(T item, BindingHolder holder) {
        holder.getBinding().setVariable(BindingIds.viewModelId, item);
        holder.getBinding().executePendingBindings();
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(item));
        }
    }
}
