/*
 * Holds the views of one favorite-dealer row. The layout is inflated without attaching it to the
 * parent, because RecyclerView attaches rows itself. Every child view is looked up once here, so
 * binding does no repeated searches. The fields are public and filled only in this constructor,
 * and the adapter sets their content directly on each bind.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DealerFavoriteViewHolder extends RecyclerView.ViewHolder{
    /**
     * Click target that reports the whole dealer row to the adapter's listener.
     */
    public View foregroundView;
    public View timeWorkView;

    public ImageView dealerImageView;
    public TextView distanceView;
    public TextView nameView;
    public TextView timeView;
    /**
     * Shows the favorite or not-favorite icon, and takes taps that toggle through the listener.
     */
    public ImageView favoriteView;

    /**
     * The three logo slots are filled in order from the dealer's brand list and hidden when there
     * is no logo URL.
     */
    public ImageView brandFirstView;
    public ImageView brandSecondView;
    public ImageView brandThirdView;

    public DealerFavoriteViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).
                inflate(LayoutIds.item_dealers_favorite_list, parent, false));
        foregroundView = itemView.findViewById(ViewIds.foreground_view);
        timeWorkView = itemView.findViewById(ViewIds.time_work_view);
        dealerImageView = itemView.findViewById(ViewIds.img_dealer);
        distanceView = itemView.findViewById(ViewIds.txt_distance);
        nameView = itemView.findViewById(ViewIds.txt_name);
        timeView = itemView.findViewById(ViewIds.txt_time);
        favoriteView = itemView.findViewById(ViewIds.favorite_icon);
        brandFirstView = itemView.findViewById(ViewIds.img_brand_1);
        brandSecondView = itemView.findViewById(ViewIds.img_brand_2);
        brandThirdView = itemView.findViewById(ViewIds.img_brand_3);
    }
}
