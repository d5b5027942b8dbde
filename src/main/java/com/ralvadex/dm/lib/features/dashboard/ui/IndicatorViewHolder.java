/*
 * View holder that caches the card root and its icon, title and description views so that binding
 * does not repeat the lookups.
 */
package com.ralvadex.dm.lib.features.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public DashboardCard card;
    public ImageView icon;
    public TextView title;
    public TextView description;

    public IndicatorViewHolder(View itemView) {
        super(itemView);

        // The item layout's root must be a DashboardCard, or this cast throws ClassCastException.
        card = (DashboardCard) itemView;
        icon = itemView.findViewById(ViewIds.icon);
        title = itemView.findViewById(ViewIds.title);
        description = itemView.findViewById(ViewIds.description);
    }
}
