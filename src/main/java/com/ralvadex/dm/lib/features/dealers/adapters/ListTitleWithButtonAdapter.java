/*
 * Binds section headers whose title and button label come from string resource ids. The button is
 * shown only when the model asks for it. A button tap passes the header model to an optional
 * consumer, so the caller can tell which header was tapped.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.adapter.item.SingleTypeAdapter;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.features.dealers.models.ListTitleWithButton;

public class ListTitleWithButtonAdapter extends SingleTypeAdapter<ListTitleWithButton, ListTitleViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    private Consumer<ListTitleWithButton> listener;

    public ListTitleWithButtonAdapter(Context context, Consumer<ListTitleWithButton> listener) {
        super(ListTitleWithButton.class, context);
        this.listener = listener;
    }

    @Override
    public ListTitleViewHolder createViewHolder(ViewGroup parent) {
        return new ListTitleViewHolder(parent);
    }

    @Override
    public void onBindView(@NonNull ListTitleWithButton model, @NonNull ListTitleViewHolder holder) {
        holder.titleView.setText(model.getStringResId());
        holder.actionButton.setVisibility(model.isVisibleButton() ? View.VISIBLE : View.GONE);
        // A hidden button still gets its label and handler; GONE only takes it out of layout.
        holder.actionButton.setText(model.getButtonTitleResId());
        // The handler is replaced on every bind, so a recycled header reports the model it
        // currently shows.
        holder.actionButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.accept(model);
            }
        });
    }


}
