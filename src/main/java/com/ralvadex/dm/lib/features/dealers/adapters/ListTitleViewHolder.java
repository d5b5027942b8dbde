/*
 * Holds the title text and action button of a section header. The layout is inflated unattached,
 * and both views are looked up once so the adapter can set text, visibility and the click handler
 * on each bind.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ListTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public Button actionButton;

    public ListTitleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_dealers_favorite_list_title, parent, false));
        titleView = itemView.findViewById(ViewIds.title);
        actionButton =  itemView.findViewById(ViewIds.btn_action);
    }
}
