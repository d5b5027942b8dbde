/*
 * Holds one country row's views, looked up once when the holder is built so that binding does not
 * search the view tree again. The fields stay package-visible because CountryListAdapter reads
 * them directly.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CountryViewHolder extends RecyclerView.ViewHolder {
    View contentView;
    ImageView flagView;
    TextView nameView;

    public CountryViewHolder(View v) {
        super(v);
        contentView = v.findViewById(ViewIds.content);
        flagView = (ImageView) v.findViewById(ViewIds.flag);
        nameView = (TextView) v.findViewById(ViewIds.name);
    }
}
