/*
 * Adapter delegate for one model class, whose class goes to SingleTypeAdapter. createViewHolder
 * inflates the data-bound layout into a ModelHolder. onBindView sets the item as the binding's
 * view-model variable, runs the bindings at once and wires the row's click to the callback.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

/**
 * List delegate for one model class: inflates the given data-bound layout, hands each item to the
 * binding as its view model and reports taps on the row to the callback.
 */
public class ModelBinder<M extends ModelAbstract> extends SingleTypeAdapter<M, ModelHolder> {

    /** Tap on a bound row. */
    public interface Callback<M> {
        void onClick(M item);
    }

    private final int layout;
    private final Callback<M> callback;

    public ModelBinder(Class<M> modelClass, Context context, int layout, Callback<M> callback) {
        super(modelClass, context);
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onBindView(M item, ModelHolder holder) {
        holder.getBinding().setVariable(BindingIds.viewModelId, item);
        // Runs the bindings now, so a recycled row does not draw the previous item's values until
        // the next frame.
        holder.getBinding().executePendingBindings();
        if (callback != null) {
            holder.itemView.setOnClickListener(v -> callback.onClick(item));
        } else {
            // Cleared because holders are reused; otherwise a row would keep a listener bound to
            // an earlier item.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public ModelHolder createViewHolder(ViewGroup parent) {
        // Not attached to the parent here, since RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new ModelHolder(binding);
    }
}
