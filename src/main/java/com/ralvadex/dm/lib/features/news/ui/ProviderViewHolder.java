/*
 * The row's root view is itself the Switch, so it is cast rather than looked up.
 */
package com.ralvadex.dm.lib.features.news.ui;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

public class ProviderViewHolder extends RecyclerView.ViewHolder {
    Switch switchView;
    public ProviderViewHolder(View itemView) {
        super(itemView);
        switchView = (Switch) itemView;
    }
}
