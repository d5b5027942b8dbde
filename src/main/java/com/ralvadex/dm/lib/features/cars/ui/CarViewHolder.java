/*
 * Holds the five child views of one car row, looked up once when the holder is created so
 * CarAdapter can rebind them without searching again.
 */
package com.ralvadex.dm.lib.features.cars.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class CarViewHolder extends RecyclerView.ViewHolder {

    View contentView;

    ImageView thumbnailView;

    TextView nameView;

    TextView connectedView;

    ImageView stateView;

    public CarViewHolder(View view) {
        super(view);

        // Kept as a plain View because only its click listener is set.
        contentView = view.findViewById(ViewIds.content);
        thumbnailView = (ImageView) view.findViewById(ViewIds.carThumbnail);
        nameView = (TextView) view.findViewById(ViewIds.name);
        connectedView = (TextView) view.findViewById(ViewIds.connected);
        stateView = (ImageView) view.findViewById(ViewIds.state);
    }
}
