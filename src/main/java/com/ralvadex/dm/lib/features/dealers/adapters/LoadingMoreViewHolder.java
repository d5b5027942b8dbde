/*
 * Holds a row that only shows the loading-more layout. It has no view fields, so nothing is bound
 * into it.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
    public LoadingMoreViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).
                inflate(LayoutIds.item_dealers_loading_more, parent, false));
    }
}
