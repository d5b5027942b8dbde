/*
 * The adapter and its single private delegate call into each other: the delegate's onBindView
 * forwards to the adapter's overridable onBindView, whose default calls back into the delegate's
 * inherited binding through bindRow. This lets subclasses change binding on the adapter while the
 * delegate keeps the row logic.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;

import app.ui.adapter.EulaListAdapter;

import java.util.List;

/**
 * A list of items of one class with a data-bound row layout (an EulaListAdapter with one
 * ItemDelegate): each item goes into the row's view model variable, and a tap goes to the click
 * listener (when one is given). Subclasses bind more in onBindView (after calling super).
 */
public class BindingRecyclerAdapter<T> extends EulaListAdapter {

    private final RowDelegate rowDelegate;

    public BindingRecyclerAdapter(Class<T> type, Context context, int layoutId, ItemDelegate.ClickListener<T> clickListener) {
        rowDelegate = new RowDelegate(type, context, layoutId, clickListener);
        addDelegate(rowDelegate);
    }

    /** Shows the items at once. */
    @Override
    public void setItems(List<?> items) {
        super.setItems(items);
        // Every replacement redraws the whole list with notifyDataSetChanged, without diffing or
        // item animations.
        notifyDataSetChanged();
    }

    /** Binds the item into its row (view model variable and click). */
    public void onBindView(T item, BindingHolder holder) {
        rowDelegate.bindRow(item, holder);
    }

    private class RowDelegate extends ItemDelegate<T> {

        RowDelegate(Class<T> type, Context context, int layoutId, ClickListener<T> listener) {
            super(type, context, layoutId, listener);
        }

        @Override
        public void onBindView(T item, BindingHolder holder) {
            BindingRecyclerAdapter.this.onBindView(item, holder);
        }

        void bindRow(T item, BindingHolder holder) {
            // Reaches ItemDelegate's own onBindView through super; calling onBindView here would
            // loop back into the adapter without end.
            super.onBindView(item, holder);
        }
    }
}
