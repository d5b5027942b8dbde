/*
 * Lists news providers as switches, one per ProviderItem, each showing the provider's name and
 * checked state. Only changes made by the user's own touch reach the ProviderCheckListener; checks
 * set while binding are filtered out.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.news.model.ProviderItem;

public class ProviderAdapter extends SingleTypeAdapter<ProviderItem, ProviderViewHolder> {

    private final ProviderCheckListener listener;

    public ProviderAdapter(Context context, ProviderCheckListener listener) {
        super(ProviderItem.class, context);
        this.listener = listener;
    }

    @Override
    public void onBindView(ProviderItem item, ProviderViewHolder holder) {
        holder.switchView.setText(item.name);
        // The state is set while a recycled switch still has the previous item's listener, so that
        // listener can fire here. The isPressed check keeps it from reporting.
        holder.switchView.setChecked(item.isChecked());
        holder.switchView.setOnCheckedChangeListener((view, isChecked) -> {
            //This new listener is called when the user checks the UI only (and not during binding)
            if (view.isPressed()) {
                listener.onCheckedChange(item, isChecked);
            }
        });
    }

    @Override
    public ProviderViewHolder createViewHolder(ViewGroup parent) {
        return new ProviderViewHolder(
                LayoutInflater.from(getContext()).inflate(
                        LayoutIds.layout_news_provider,
                        parent,
                        false
                )
        );
    }

    public interface ProviderCheckListener {
        void onCheckedChange(ProviderItem item, boolean isChecked);
    }
}
