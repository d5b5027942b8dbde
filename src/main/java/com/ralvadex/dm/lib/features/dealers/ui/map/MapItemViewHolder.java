/*
 * Holds a single row view; its own itemView field hides the inherited one and holds the same view.
 */
package com.ralvadex.dm.lib.features.dealers.ui.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MapItemViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    MapItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
