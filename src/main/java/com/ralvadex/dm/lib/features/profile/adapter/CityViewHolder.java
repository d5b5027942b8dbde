/*
 * Holds the clickable content view and the city and country text views of one city row. The
 * package-private fields are read by CityAdapter when binding.
 */
package com.ralvadex.dm.lib.features.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CityViewHolder extends RecyclerView.ViewHolder {

    View contentView;
    TextView cityView;
    TextView countryView;

    public CityViewHolder(View itemView) {
        super(itemView);
        this.contentView = itemView.findViewById(ViewIds.content);
        this.cityView = itemView.findViewById(ViewIds.city);
        this.countryView = itemView.findViewById(ViewIds.country);
    }
}
